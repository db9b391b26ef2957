/*
 * Captures the device's current UTC offset and a lowercase language-country tag when canInitialize
 * runs; the getters check initialization before returning either value.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;

public final class DeviceLocaleInfo extends InitializableComponent
{
	public long timezoneOffsetMinutes;
	public String localeTag;

	@Override
	public final boolean canInitialize()
	{
		Calendar calendar = Calendar.getInstance();
		int standardOffsetMillis = calendar.get(Calendar.ZONE_OFFSET);
		int timezoneOffsetMillis = calendar.get(Calendar.DST_OFFSET);
		// Both offsets are in milliseconds, so 3600000 plus 3600000 gives 120 minutes.
		this.timezoneOffsetMinutes = (standardOffsetMillis + timezoneOffsetMillis) / 60000L;
		Locale locale = Locale.getDefault();
		String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
		String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
		// Locale en_US yields "en-us"; a locale without a country still gets the hyphen, as "en-".
		this.localeTag = (new StringBuilder(language.length() + 1 + country.length())).append(language).append("-").append(country).toString();
		return false;
	}

	public final long getTimezoneOffsetMinutes()
	{
		this.checkInitialized();
		return this.timezoneOffsetMinutes;
	}

	public final String getLocaleTag()
	{
		this.checkInitialized();
		return this.localeTag;
	}

	public DeviceLocaleInfo(ComponentContext context)
	{
		super(context, 0);
	}
}
