/*
 * NetDiagnoser passes each domain's finished lines here once, as strings.
 */
package app.core.netdiagnose;

import java.util.List;

/** Receives the lines of what was found for one domain (addresses, connect results). */
public interface DomainInfoUpdater {
    void logItems(List items);
}
