/*
 * Builds a Zendesk ticket request for sending a real gift. Builder collects first and last name,
 * gender, phone number, address, subject, recipient id and gift type. buildTicket copies these
 * into a private Body, whose toString renders a plain-text report. That text becomes the comment
 * body of a new ZendeskTicket, which is then wrapped in a Ticket ready for
 * ZendeskAPI.createTicket. The outer class adds nothing to ZendeskTicket; its nested types do all
 * the work.
 */
package com.solrolor.common;

import com.solrolor.common.model.Address;

public class ZendeskGiftTicket extends ZendeskTicket {
    /**
     * Holds the values shown in the ticket text. Body is never sent itself; only its toString
     * output is.
     */
    private static class Body {
        private String firstName;
        private String lastName;
        private String gender;
        private String phoneNumber;
        private String giftType;
        private Address address;

        @Override
        public String toString() {
            // Reads five getters on address, so an address must be set on the builder before
            // buildTicket runs. Every value except phoneNumber is wrapped in single quotes.
            return "Send Real Gift : \n" +
                "------------------------------------- \n" +
                "first name='" + firstName + '\'' +
                "\nlast name='" + lastName + '\'' +
                "\ngender='" + gender + '\'' +
                "\n-------------------------------------" +
                "\nAddress------------------------------" +
                "\nstreetName='" + address.getStreetName() + '\'' +
                "\nfloor='" + address.getFloor() + '\'' +
                "\nunitNumber='" + address.getUnitNumber() + '\'' +
                "\npostCode='" + address.getPostCode() + '\'' +
                "\ncity='" + address.getCity() + '\'' +
                "\n-------------------------------------- " +
                "\n\nphoneNumber=" + phoneNumber +
                "\n-------------------------------------- " +
                "\n\ngiftType='" + giftType + '\'' +
                "\n--------------------------------------\n";
        }
    }

    public static class Builder {
        private String subject;
        private String firstName;
        private String lastName;
        private String gender;
        private String phoneNumber;
        private Address address;
        private String recipientId;
        private String giftType;

        /**
         * First name, recipient id and gift type are required here; the other fields stay null
         * until their setters run.
         */
        public Builder(String firstName, String recipientId, String giftType) {
            this.firstName = firstName;
            this.recipientId = recipientId;
            this.giftType = giftType;
        }

        public Builder setSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder setAddress(Address address) {
            this.address = address;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        /**
         * Returns void, so unlike the other setters it cannot be chained and must be called as its
         * own statement.
         */
        public void setGender(String gender) {
            this.gender = gender;
        }

        /**
         * Each call makes a fresh Body, ZendeskTicket and Ticket from the builder's current
         * values, so repeated calls give independent tickets.
         */
        public Ticket buildTicket() {
            Body body = new Body();
            body.firstName = firstName;
            body.lastName = lastName;
            body.gender = gender;
            body.phoneNumber = phoneNumber;
            body.giftType = giftType;
            body.address = address;
            ZendeskTicket report = new ZendeskTicket();
            report.comment = new Comment();
            report.comment.body = body.toString();
            // The same recipient id fills both requester and submitter_id.
            report.requester = recipientId;
            report.submitter_id = recipientId;
            report.subject = subject;

            Ticket ticket = new Ticket();
            ticket.ticket = report;

            return ticket;
        }
    }


}
