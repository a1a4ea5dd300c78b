/*
 * Consumer bound to one Issue array. Each value is cast to Issue and passed, together with that
 * shared array, to Task.storeIssue.
 */
package app.crash.report.task;

import com.lorvodex.xhs.develop.bugreport.Task;
import com.lorvodex.xhs.develop.bugreport.entity.Issue;

public final class IssueArrayAppender implements io.reactivex.functions.Consumer {

    private final Issue[] issues;

    public IssueArrayAppender(Issue[] issues) {
        this.issues = issues;
    }

    @Override
    public final void accept(Object issue) throws Exception {
        Task.storeIssue(issues, (Issue) issue);
    }
}
