// Stand-in for the Zendesk SDK's zendesk.core.Identity (Zendesk's own repository, not served).
package zendesk.core;

public interface Identity {
}
