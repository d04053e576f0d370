// Stand-in for the support library's popup contract.
package app.example;

public interface ShowablePopup {
    boolean isShowing();

    void show();
}
