// Working replacement for jdaddressselector's listener (not served): told the regions chosen in BottomDialog.
package chihane.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public interface OnAddressSelectedListener {
    /** street is null when the chosen county has no streets. */
    void onAddressSelected(Province province, City city, County county, Street street);
}
