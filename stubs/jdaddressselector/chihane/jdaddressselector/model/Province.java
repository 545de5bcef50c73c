// Working replacement for jdaddressselector's Province model (not served): one region chosen in BottomDialog.
package chihane.jdaddressselector.model;

public class Province {
    public String name;

    public Province(String name) {
        this.name = name;
    }
}
