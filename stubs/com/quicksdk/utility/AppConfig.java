// Stand-in for the host framework (see README). It reads the channel settings from
// quicksdk.properties on the class path, or from the file that -Dquicksdk.config names.
package com.quicksdk.utility;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class AppConfig {
	private static AppConfig instance;
	private final Properties settings = new Properties();

	private AppConfig() {
		String file = System.getProperty("quicksdk.config");
		try (InputStream in = file != null ? new FileInputStream(file)
				: AppConfig.class.getResourceAsStream("/quicksdk.properties")) {
			settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException ex) {
			throw new IllegalStateException(ex);
		}
	}

	public static synchronized AppConfig getInstance() {
		if (instance == null) {
			instance = new AppConfig();
		}
		return instance;
	}

	public String getConfigValue(String key) {
		return settings.getProperty(key);
	}

	/** For a test or a run that needs another setting; null removes the key. */
	public void setConfigValue(String key, String value) {
		if (value == null) {
			settings.remove(key);
		} else {
			settings.setProperty(key, value);
		}
	}

	public String getChannelType() {
		return getConfigValue("channel_type");
	}

	public String getProductCode() {
		return getConfigValue("product_code");
	}
}
