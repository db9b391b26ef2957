/*
 * Navigation arguments for a fragment, holding one required boolean, fromRepair, in a map.
 * fromBundle fills the map from a Bundle; the getter, equals, hashCode and toString all read the
 * value back from it.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ReachedStreakGoalFragmentArgs implements NavArgs {
    public final HashMap arguments;
    public ReachedStreakGoalFragmentArgs() {
        this.arguments=new HashMap();
    }
    public static ReachedStreakGoalFragmentArgs fromBundle(Bundle bundle) {
        ReachedStreakGoalFragmentArgs reachedStreakGoalFragmentArgs = new ReachedStreakGoalFragmentArgs();
        // fromRepair is required; a bundle without it throws.
        bundle.setClassLoader(ReachedStreakGoalFragmentArgs.class.getClassLoader());
        if(bundle.containsKey("fromRepair")) {
            boolean z = bundle.getBoolean("fromRepair");
            // The boolean is stored boxed, and getFromRepair unboxes it.
            reachedStreakGoalFragmentArgs.arguments.put("fromRepair", z);
            return reachedStreakGoalFragmentArgs;
        }else {
            throw new IllegalArgumentException("Required argument \"fromRepair\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Requires the key to be present; on an empty map, unboxing the null lookup result throws
     * NullPointerException.
     */
    public final boolean getFromRepair() {
        return (Boolean)this.arguments.get("fromRepair");
    }

    @Override
    public final boolean equals(Object obj) {
        if(this==obj){
            return true;
        }
        if(obj==null){
            return false;
        }
        Class<?> cls=obj.getClass();
        if(ReachedStreakGoalFragmentArgs.class!=cls){
            return false;
        }
        ReachedStreakGoalFragmentArgs reachedStreakGoalFragmentArgs=(ReachedStreakGoalFragmentArgs)obj;
        // Instances differ when only one of them holds the key; when both hold it, the boolean
        // values decide.
        if(this.arguments.containsKey("fromRepair")!=reachedStreakGoalFragmentArgs.arguments.containsKey("fromRepair")){
            return false;
        }
        return this.getFromRepair()==reachedStreakGoalFragmentArgs.getFromRepair();
    }

    @Override
    public final int hashCode() {
        // The hash is 32 for true and 31 for false, matching equals, which compares only this
        // value.
        return (this.getFromRepair()? 1:0)+31;
    }

    @Override
    public final String toString() {
        return "ReachedStreakGoalFragmentArgs{fromRepair="+this.getFromRepair()+ "}";
    }
}
