/*
 * Maps one adventure to a row of the table ORMLite builds from this class, with AdventureDao as
 * its DAO. The string constants name the columns and are reused in the @DatabaseField annotations,
 * so renaming a constant renames the column. Rows are keyed by the numeric id, and equals treats
 * two instances as the same adventure whenever their ids match, whatever the other fields hold.
 */
package com.solrolor.ormlite.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.solrolor.api.thrift.AdventureState;
import com.solrolor.ormlite.dao.AdventureDao;

@DatabaseTable(daoClass = AdventureDao.class)
public class SolrolorAdventure {

    /**
     * Public so other code can name these columns without repeating the literals; each constant is
     * used by exactly one field below.
     */
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String CREATED = "created";
    public static final String STATUS = "status";
    public static final String PARTICIPANTS_COUNT = "participants_count";
    public static final String ADVENTURE_TYPE = "adventure_type";
    public static final String ORGANIZER_ID = "organizer_id";
    public static final String ORGANIZER_IMAGE_THUMBNAIL = "organizer_image_thumbnail";
    public static final String ORGANIZER_NAME = "organizer_name";
    public static final String APPLICANT_THUMBNAILS = "applicants_thumbnails";
    public static final String APPLICANT_IDS = "applicants_ids";
    public static final String PARTICIPANTS_IDS = "participants_ids";
    public static final String PARTICIPANTS_THUMBNAILS = "participants_thumbnails";
    public static final String ADVENTURE_IMAGE = "adventure_image";
    public static final String ADVENTURE_IMAGE_THUMBNAIL = "adventure_image_thumbnail";
    public static final String AGE_FROM = "age_from";
    public static final String AGE_TO = "age_to";
    public static final String ADVENTURE_DESCRIPTION = "adventure_description";
    public static final String ADVENTURE_LOCATION = "adventure_location";

    /**
     * Primary key that the caller supplies, since the field has id = true rather than generatedId;
     * create and update find the row by this value.
     */
    @DatabaseField(columnName = ID, id = true)
    public long id;

    @DatabaseField(columnName = NAME)
    public String name;

    @DatabaseField(columnName = CREATED)
    public long created;

    /**
     * ENUM_INTEGER stores the enum's ordinal, so reordering or inserting constants in
     * AdventureState changes what existing rows decode to.
     */
    @DatabaseField(columnName = STATUS, dataType = DataType.ENUM_INTEGER)
    public AdventureState state;

    @DatabaseField(columnName = PARTICIPANTS_COUNT)
    public int participantCounts;

    @DatabaseField(columnName = ADVENTURE_TYPE)
    public int adventureType;

    @DatabaseField(columnName = ORGANIZER_ID)
    public long organizerId;

    @DatabaseField(columnName = ORGANIZER_IMAGE_THUMBNAIL)
    public String organizerImageThumbnail;

    @DatabaseField(columnName = ORGANIZER_NAME)
    public String organizerName;

    /**
     * Applicant and participant ids and thumbnails are each kept as one text column rather than in
     * a related table.
     */
    @DatabaseField(columnName = APPLICANT_THUMBNAILS)
    public String applicantThumbnails;

    @DatabaseField(columnName = APPLICANT_IDS)
    public String applicantsIds;

    @DatabaseField(columnName = PARTICIPANTS_IDS)
    public String participantIds;

    @DatabaseField(columnName = PARTICIPANTS_THUMBNAILS)
    public String participantThumbnails;

    @DatabaseField(columnName = ADVENTURE_IMAGE)
    public String adventureImage;

    @DatabaseField(columnName = ADVENTURE_IMAGE_THUMBNAIL)
    public String adventureImageThumbnail;

    /**
     * Both age bounds are primitive ints, so an unset bound reads as 0.
     */
    @DatabaseField(columnName = AGE_FROM)
    public int ageFrom;

    @DatabaseField(columnName = AGE_TO)
    public int ageTo;

    @DatabaseField(columnName = ADVENTURE_DESCRIPTION)
    public String adventureDescription;

    @DatabaseField(columnName = ADVENTURE_LOCATION)
    public String adventureLocation;

    /**
     * Equality depends only on id: instances with the same id are equal even if every other field
     * differs, and null or any other type gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof SolrolorAdventure) {
            SolrolorAdventure newAdventure = (SolrolorAdventure) o;
            if (this.id == newAdventure.id) return true;
        }
        return false;
    }
}
