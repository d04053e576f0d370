// Stand-in for the support library's spinner: holds its popup.
package app.example;

public class PopupSpinner {
    public ShowablePopup popup;

    public interface DropdownPopup extends ShowablePopup {
    }
}
