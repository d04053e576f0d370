// Stand-in for the ad SDK's file helper, held by GlobalServices.
package app.example;

public class FileUtil {
}
