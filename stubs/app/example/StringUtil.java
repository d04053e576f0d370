// Stand-in for the ad SDK's string helper, held by GlobalServices.
package app.example;

public class StringUtil {
}
