package com.fenmezo.api;

/**
 * Levels 1 verbose to 5 error, as AppEngOptionMgr.logLevels and GlobalSettingsAgent send them to the
 * engine; NO_LOGS is 0.
 */
public enum EnumLogLevel 
{
    NO_LOGS(0), LOG_LEVEL_VERBOSE(1), LOG_LEVEL_INFO(2), LOG_LEVEL_DEBUG(3), LOG_LEVEL_WARN(4),
    LOG_LEVEL_ERROR(5);

	private final int value;

	EnumLogLevel(int value) 
	{
			this.value = value;
	}
	public final int getInt()
	{
		return this.value;
	}

}
