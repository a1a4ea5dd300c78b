/*
 * Marker interface: a BaseService that adds no members.
 */
package app.module;

import app.service.BaseService;

public interface DiscoverModule extends BaseService {
}
