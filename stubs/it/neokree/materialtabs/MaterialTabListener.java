/*
 * Stand-in for the MaterialTabs library (not served by the registry): what a tab tells when it is
 * tapped.
 */
package it.neokree.materialtabs;

public interface MaterialTabListener {

    void onTabSelected(MaterialTab tab);

    void onTabReselected(MaterialTab tab);

    void onTabUnselected(MaterialTab tab);
}
