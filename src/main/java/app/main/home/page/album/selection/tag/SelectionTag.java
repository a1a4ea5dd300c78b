/*
 * Empty marker type that AlbumLoadListener callbacks receive to tell loads apart.
 */
package app.main.home.page.album.selection.tag;

public interface SelectionTag {
}
