/*
 * Static setters that assign each dependency to a MoveCollectController field, one per @Inject
 * field. albumRepository is read during onAttach, and the activity, dialog and subject are read by
 * later handlers whose getters throw if still null, so these setters must run before attachment.
 */
package album.movecollect;

import com.lorvodex.entities.ObtaNorDetail;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.matrix.v2.base.MatrixDialog;

import album.notes.model.AlbumNotesModel;

public final class MoveCollectInjector {
    public static void setObtaNorDetail(MoveCollectController controller, ObtaNorDetail obtaNorDetail)  {
        controller.obtaNorDetail = obtaNorDetail;
    }

    public static void setActivity(MoveCollectController controller,XhsActivity activity)  {
        controller.activity = activity;
    }

    public static void setDialog (MoveCollectController controller,MatrixDialog dialog)  {
        controller.dialog = dialog;
    }

    public static void setAlbumRepository(MoveCollectController controller, AlbumNotesModel albumRepository)  {
        controller.albumRepository = albumRepository;
    }

    public static void setMoveEventSubject(MoveCollectController controller, io.reactivex.subjects.PublishSubject<ObtaNorAdapter.BoardClickInfo> moveEventSubject)  {
        controller.moveEventSubject = moveEventSubject;
    }
}
