package sitedata;

/** A top site of the search screen: its title and address. */
public class Website {
    public final String title;
    public final String url;

    public Website(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
