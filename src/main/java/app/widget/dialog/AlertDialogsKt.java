/*
 * Helpers that build androidx AlertDialog builders. createAlert makes a builder with a message and
 * an optional title, both given as string resource ids. The button helpers attach a negative or
 * positive button whose click passes the dialog to a Kotlin Function1 callback. The Res variants
 * resolve the label through the builder's context and then delegate to the String variants, so
 * both paths install the same kind of listener.
 */
package app.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlertDialogsKt {
    /**
     * The title is applied only when it is non-null, so passing null gives a message-only dialog;
     * both ids are resolved by the builder against the given context.
     */
    public static final AlertDialog.Builder createAlert(Context $this$alert, int message, Integer title) {
        AlertDialog.Builder builder = new AlertDialog.Builder($this$alert);
        builder.setMessage(message);
        if (title != null) {
            builder.setTitle(title.intValue());
        }
        return builder;
    }

    // Default-argument variant: bit 2 of the mask leaves the title out.
    public static AlertDialog.Builder createAlert$default(
            Context context, int message, Integer title, int mask, Object marker) {
        // Only bit 2 is tested and marker is not read, so for example mask 2 yields a title-less
        // builder even when a title was passed, while mask 0 keeps it.
        if ((mask & 2) != 0) {
            title = null;
        }

        return createAlert(context, message, title);
    }
    public static final void addNegativeButtonRes(AlertDialog.Builder negativeButton, int buttonText,
            final Function1<? super DialogInterface, Unit> onClicked) {
        // The label is resolved once, when the button is added, through the builder's own context.
        String text = negativeButton.getContext().getString(buttonText);
        addNegativeButton(negativeButton, text, onClicked);
    }
    public static final void addPositiveButtonRes(AlertDialog.Builder positiveButton, int buttonText,
            final Function1<? super DialogInterface, Unit> onClicked) {
        String text = positiveButton.getContext().getString(buttonText);
        addPositiveButton(positiveButton, text, onClicked);
    }

    public static final void addNegativeButton(AlertDialog.Builder negativeButton, String buttonText,
            final Function1<? super DialogInterface, Unit> onClicked) {
        // The which index is dropped and the callback receives only the dialog; onClicked is
        // invoked without a null check, so it must be non-null when the button is clicked.
        negativeButton.setNegativeButton(buttonText, new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialogInterface, int which) {
                Function1<? super DialogInterface, Unit> callback = onClicked;
                callback.invoke(dialogInterface);
            }
        });
    }

    public static final void addPositiveButton(AlertDialog.Builder positiveButton, String buttonText,
            final Function1<? super DialogInterface, Unit> onClicked) {
        positiveButton.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialogInterface, int which) {
                Function1<? super DialogInterface, Unit> callback = onClicked;
                callback.invoke(dialogInterface);
            }
        });
    }

}
