package app.capa.entity;

/**
 * A draft of the post module as the host sees it.
 */
public class CapaBaseEntity {
    private Long draftId;

    public CapaBaseEntity() {
    }

    public CapaBaseEntity(Long draftId) {
        this.draftId = draftId;
    }

    /** The draft's id in the post module's store; null for a draft not saved yet. */
    public Long getDraftId() {
        return draftId;
    }
}
