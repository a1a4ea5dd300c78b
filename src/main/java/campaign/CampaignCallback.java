/*
 * Empty interface in the campaign package that declares no methods.
 */
package campaign;

public interface CampaignCallback {
}
