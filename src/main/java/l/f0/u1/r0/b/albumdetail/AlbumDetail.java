/*
 * Holds one board and an edit flag for a board page's header. Clone copies the edit flag as is and
 * gives the copy its own board object from albumData.clone().
 */
package l.f0.u1.r0.b.albumdetail;

import com.lorvodex.entities.ObtaNorDetail;

/**
 * The header item of a board page: the board itself and whether its edit button may show.
 * Cloning copies the board too, so a changed copy can be diffed against the original.
 */
public final class AlbumDetail implements Cloneable {
    public ObtaNorDetail albumData;
    public boolean edit;

    public AlbumDetail(ObtaNorDetail albumData) {
        // Defaults edit to true, so a header built from just a board allows its edit button.
        this(albumData, true);
    }

    public AlbumDetail(ObtaNorDetail albumData, boolean edit) {
        this.albumData = albumData;
        this.edit = edit;
    }

    public final ObtaNorDetail getAlbumData() {
        return albumData;
    }

    public final boolean isEdit() {
        return edit;
    }

    @Override
    public AlbumDetail clone() {
        try {
            AlbumDetail copy = (AlbumDetail) super.clone();
            // super.clone copies fields shallowly, so without this line both copies would share
            // one board object; a null board stays null.
            copy.albumData = albumData != null ? albumData.clone() : null;
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable; wrapping it in an error means
            // clone needs no throws clause.
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "AlbumDetail(albumData=" + albumData + ", edit=" + edit + ")";
    }
}
