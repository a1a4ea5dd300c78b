package app.chat.engagement;

/**
 * What the message list screen asks of its presenter: switch the shown page (1 reloads, 2 loads
 * the next page) and tear down.
 */
public interface NotifyContract extends MessageController {
}
