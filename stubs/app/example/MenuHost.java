// Stand-in for the support library's menu host.
package app.example;

public interface MenuHost {
}
