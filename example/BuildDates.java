import com.cyvatix.gradle.builddata.transform.BuildDateUtil;
import com.cyvatix.gradle.builddata.transform.TransformationAPI;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZonedDateTime;
import java.util.Properties;
import java.util.TreeMap;

/**
 * Print the properties file named by the first argument with the build-date keys
 * of the ISO zoned date-time in the second argument, or of now without it
 */
public class BuildDates {
    public static void main(String[] args) throws Exception {
        Properties properties = new Properties();
        // A missing first argument fails here with an index error before anything is read.
        try (Reader reader = Files.newBufferedReader(Path.of(args[0]))) {
            properties.load(reader);
        }
        TransformationAPI transformation = input -> {
            BuildDateUtil buildDateUtil = new BuildDateUtil(input);
            if (args.length > 1) {
                buildDateUtil.applyBuildDateData(ZonedDateTime.parse(args[1]));
            } else {
                buildDateUtil.applyBuildDateData();
            }
            return input;
        };
        // The copy into a TreeMap prints keys in sorted order, since Properties iteration order is
        // not sorted.
        new TreeMap<>(transformation.transform(properties)).forEach((key, value) -> System.out.println(key + "=" + value));
    }
}
