/*
 * Adds nothing to EditBoardDependency; NoDepsComponentImpl implements it.
 */
package l.f0.u1.r0.editboard;

public interface EditBoardParentComponent extends EditBoardBuilder.EditBoardDependency {
}
