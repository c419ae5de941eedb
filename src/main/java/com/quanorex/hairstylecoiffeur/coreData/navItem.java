package com.quanorex.hairstylecoiffeur.coreData;

/**
 * One row of the menu drawer: its title, its icon and the count shown beside the title.
 */
public class navItem {
    public String title;
    public int icon;
    public String count;

    public navItem(String title, int icon, String count) {
        this.title = title;
        this.icon = icon;
        this.count = count;
    }
}
