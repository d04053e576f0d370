// Stand-in for the ad SDK's ad request, built by new cf.a().build().
package app.example;

public final class cf {

    public static final class a {
        public cf build() {
            return new cf();
        }
    }
}
