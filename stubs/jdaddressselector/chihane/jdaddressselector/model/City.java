// Working replacement for jdaddressselector's City model (not served): one region chosen in BottomDialog.
package chihane.jdaddressselector.model;

public class City {
    public String name;

    public City(String name) {
        this.name = name;
    }
}
