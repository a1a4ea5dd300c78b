package app.capa.entity;

/**
 * A draft of the post module as the host sees it.
 */
public class CapaBaseEntity {
}
