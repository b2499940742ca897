// Stand-in for the tickets a Zendesk Support account holds (the Zendesk service is not here): the
// stand-in ticket screen (zendesk.support.request.RequestActivity) files each ticket here, with its
// subject, text and custom fields, kept in memory for the app's process.
package zendesk.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Tickets {

    public static final class Ticket {
        public final long id;
        public final String subject;
        public final String description;
        /** Custom field id -> value, in the order given. */
        public final Map<Long, String> fields;

        Ticket(long id, String subject, String description, Map<Long, String> fields) {
            this.id = id;
            this.subject = subject;
            this.description = description;
            this.fields = Collections.unmodifiableMap(fields);
        }
    }

    private static final List<Ticket> TICKETS = new ArrayList<>();

    private Tickets() {
    }

    /** Files a ticket and returns it with its new id. */
    public static synchronized Ticket file(String subject, String description, List<CustomField> customFields) {
        Map<Long, String> fields = new LinkedHashMap<>();
        for (CustomField field : customFields) {
            fields.put(field.getId(), field.getValue());
        }
        Ticket ticket = new Ticket(TICKETS.size() + 1, subject, description, fields);
        TICKETS.add(ticket);
        return ticket;
    }

    /** Every ticket filed so far, oldest first. */
    public static synchronized List<Ticket> all() {
        return new ArrayList<>(TICKETS);
    }
}
