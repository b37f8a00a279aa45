/*
 * Holds application settings in one static Properties table, filled from the sius.config classpath
 * resource when the class first loads. getInt reads a key as an integer. loadFrom can be called
 * later to load more streams into the same shared table, and keys it repeats replace earlier
 * values.
 */
package app.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class AppConfig {
    private static Properties properties = new Properties();

    static {
        try (InputStream in = AppConfig.class.getClassLoader().getResourceAsStream(
                "sius.config")) {
            // Without the file every getter returns its default.
            if (in != null) {
                loadFrom(in);
            }
        } catch (IOException e) {
            // A read error fails class initialization.
            throw new RuntimeException(e);
        }
    }

    private AppConfig() {
    }

    /**
     * Returns defaultValue when the key is absent or its text is not a decimal int, for example
     * "12a" or "3000000000".
     */
    public static int getInt(String name, int defaultValue) {
        String value = getProperty(name);
        int result = defaultValue;
        if (value != null) {
            try {
                result = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                // not a number: keep the default value
            }
        }
        return result;
    }

    private static String getProperty(String name) {
        return properties.getProperty(name);
    }

    public static void loadFrom(InputStream in) throws IOException {
        properties.load(in);
    }
}
