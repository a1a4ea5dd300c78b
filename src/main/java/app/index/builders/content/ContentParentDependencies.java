/*
 * Contract for a parent that supplies a TargetType2 and a PageInstance.
 */
package app.index.builders.content;

import app.proto.model.TargetType2;
import app.proto.model.PageInstance;

public interface ContentParentDependencies {
    TargetType2 targetType();

    PageInstance pageInstance();
}
