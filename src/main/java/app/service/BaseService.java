package app.service;

/**
 * The common type of the services that modules give the app.
 */
public interface BaseService {
}
