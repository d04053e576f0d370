// Stand-in for the ad SDK's report sender, held by GlobalServices.
package app.example;

public class ReportSender {
}
