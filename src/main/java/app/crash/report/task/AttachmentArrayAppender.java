/*
 * Consumer bound to one Attachment array. Each value is cast to Attachment and passed, together
 * with that array, to Task.storeAttachment, so every call works on the same array.
 */
package app.crash.report.task;

import com.lorvodex.xhs.develop.bugreport.Task;
import com.lorvodex.xhs.develop.bugreport.entity.Attachment;

public final class AttachmentArrayAppender implements io.reactivex.functions.Consumer {

    private final Attachment[] attachments;

    public AttachmentArrayAppender(Attachment[] attachments) {
        this.attachments = attachments;
    }

    @Override
    public final void accept(Object attachment) throws Exception {
        Task.storeAttachment(attachments, (Attachment) attachment);
    }
}
