/*
 * Describes one navigation action that carries a required lesson uuid and an isReadMode flag in a
 * key-value map. The constructor rejects a null uuid and always sets isReadMode to true.
 * getArguments copies the entries that are present into a Bundle, and equals, hashCode and
 * toString read them through the getters.
 */
package unnamed;

import android.os.Bundle;

import com.rentavo.app.R;

import java.util.HashMap;

public final class HomeToStoriesFragmentArgs implements androidx.navigation.NavDirections {
    public final HashMap argumentMap = new HashMap();

    public HomeToStoriesFragmentArgs(String lessonUuid) {
        if (lessonUuid != null) {
            this.argumentMap.put("lesson_uuid", lessonUuid);
            this.argumentMap.put("isReadMode", Boolean.TRUE);
            return;
        }
        // This is reached only for a null uuid, so construction never leaves a null lesson_uuid in
        // the map.
        throw new IllegalArgumentException("Argument \"lesson_uuid\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final int getActionId() {
        return R.id.action_fragment_home_to_storiesFragment;
    }

    public final boolean isReadMode() {
        return ((Boolean) this.argumentMap.get("isReadMode")).booleanValue();
    }

    public final String getLessonUuid() {
        return (String) this.argumentMap.get("lesson_uuid");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || HomeToStoriesFragmentArgs.class != obj.getClass()) {
            return false;
        }
        HomeToStoriesFragmentArgs homeToStoriesFragmentArgs = (HomeToStoriesFragmentArgs) obj;
        if (this.argumentMap.containsKey("lesson_uuid") != homeToStoriesFragmentArgs.argumentMap.containsKey("lesson_uuid")) {
            return false;
        }
        // Lesson uuids are compared with equals, and a null on both sides counts as equal. After
        // that, the read-mode flag must match both in presence and in value.
        if (getLessonUuid() == null ? homeToStoriesFragmentArgs.getLessonUuid() != null : !getLessonUuid().equals(homeToStoriesFragmentArgs.getLessonUuid())) {
            return false;
        }
        if (this.argumentMap.containsKey("isReadMode") != homeToStoriesFragmentArgs.argumentMap.containsKey("isReadMode") || isReadMode() != homeToStoriesFragmentArgs.isReadMode()) {
            return false;
        }
        return true;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Keys missing from the map are left out of the Bundle rather than written as defaults.
        if (this.argumentMap.containsKey("lesson_uuid")) {
            bundle.putString("lesson_uuid", (String) this.argumentMap.get("lesson_uuid"));
        }
        if (this.argumentMap.containsKey("isReadMode")) {
            bundle.putBoolean("isReadMode", ((Boolean) this.argumentMap.get("isReadMode")).booleanValue());
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // For a uuid hash h and read mode true, the result is ((h + 31) * 31 + 1) * 31 plus a
        // fixed constant.
        int result = ((getLessonUuid() != null ? getLessonUuid().hashCode() : 0) + 31) * 31;
        return ((isReadMode() ? 1 : 0) + result) * 31 + 2131361904;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionFragmentHomeToStoriesFragment(actionId=").append(R.id.action_fragment_home_to_storiesFragment).append("){lessonUuid=").append(getLessonUuid()).append(", isReadMode=").append(isReadMode()).append("}").toString();
    }
}
