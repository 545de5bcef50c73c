// Working replacement for jdaddressselector's Street model (not served): one region chosen in BottomDialog.
package chihane.jdaddressselector.model;

public class Street {
    public String name;

    public Street(String name) {
        this.name = name;
    }
}
