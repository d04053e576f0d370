/*
 * Combines the ExtendedMenu contract with Android's SubMenu and adds no members.
 */
package app.example;

import android.view.SubMenu;

public interface ExtendedSubMenu extends ExtendedMenu, SubMenu {
}
