/*
 * Plain data for one exit-screen entry: image URL, title, link and package name.
 */
package minenor;

public final class AdItem {
   public String imageUrl;
   public String title;
   public String link;
   public String packageName;
}
