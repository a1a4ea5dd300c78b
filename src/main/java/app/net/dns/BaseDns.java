/*
 * Abstract base with no members; it only binds subclasses to the DnsDelegate interface.
 */
package app.net.dns;

public abstract class BaseDns implements DnsDelegate {
}
