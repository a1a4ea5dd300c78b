/*
 * Groups the privacy dialog's dependencies under one component type and adds no members of its
 * own.
 */
package app.privacy;

public interface PrivacyPolicyComponent extends PrivacyPolicyBuilder.DialogDependencies {

}
