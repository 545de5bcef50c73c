// Working replacement for jdaddressselector's County model (not served): one region chosen in BottomDialog.
package chihane.jdaddressselector.model;

public class County {
    public String name;

    public County(String name) {
        this.name = name;
    }
}
