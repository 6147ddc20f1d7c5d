/*
 * Binds the PostLocal model to one row of the PostLocal table in a Realm database. Once
 * realm$injectObjectContext has pulled the realm, row and column info from the shared object
 * context, every field read and write goes straight to the row's column through the indexes held
 * in PostLocalColumnInfo. The static methods move data into the database in several ways: from a
 * JSONObject or a streaming JsonReader, from an unmanaged PostLocal through copyOrUpdate, copy and
 * update, or straight into native tables through insert and insertOrUpdate. createDetachedCopy
 * moves data back out to an unmanaged object. Each path hands medias items to the MediaDTOLocal
 * proxy and shares one identity cache per call, so an object met twice maps to one row, while the
 * id column decides which row is targeted.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.norrorex.makaduevento.data.model.backendDTO.response.MediaDTOLocal;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.discussionForum.PostLocal;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy
        extends PostLocal implements RealmObjectProxy,
        br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxyInterface {
    /**
     * Built once when the class loads; it describes the table shape this proxy expects and is
     * handed out by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column indexes for this object's table, taken from the object context in
     * realm$injectObjectContext; every accessor reads its column index from here.
     */
    private PostLocalColumnInfo columnInfo;
    /**
     * Lazily built wrapper over the medias link list; realmGet$medias creates it on first use and
     * returns the same instance afterwards.
     */
    private RealmList<MediaDTOLocal> mediasRealmList;
    /**
     * Holds the realm, row, default-value flag and excluded field names for this proxy; it stays
     * null until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<PostLocal> proxyState;

    /**
     * Maps each PostLocal property name to its column index in the open schema, so accessors and
     * bulk writers address columns by index rather than by name.
     */
    static final class PostLocalColumnInfo extends ColumnInfo {
        long idIndex;
        long discussionIdIndex;
        long textIndex;
        long userIdIndex;
        long datePostedIndex;
        long userNamePostedIndex;
        long userPictureIndex;
        long userVerifiedIndex;
        long postTypeIndex;
        long featuredColorIndex;
        long likedIndex;
        long likeCountIndex;
        long commentCountIndex;
        long mediasIndex;
        /**
         * Highest column index in the table, passed to OsObjectBuilder in copy and update so the
         * builder can size its column set.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each of the 14 properties against the schema's PostLocal entry; the 14 passed
         * to super matches the 14 addColumnDetails calls below, and adding a property means
         * changing both.
         */
        PostLocalColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            // Every index below is looked up in this one object schema, so it must already contain
            // all 14 properties.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PostLocal");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.discussionIdIndex = addColumnDetails("discussionId", "discussionId", objectSchemaInfo);
            this.textIndex = addColumnDetails("text", "text", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.datePostedIndex = addColumnDetails("datePosted", "datePosted", objectSchemaInfo);
            this.userNamePostedIndex = addColumnDetails("userNamePosted", "userNamePosted", objectSchemaInfo);
            this.userPictureIndex = addColumnDetails("userPicture", "userPicture", objectSchemaInfo);
            this.userVerifiedIndex = addColumnDetails("userVerified", "userVerified", objectSchemaInfo);
            this.postTypeIndex = addColumnDetails("postType", "postType", objectSchemaInfo);
            this.featuredColorIndex = addColumnDetails("featuredColor", "featuredColor", objectSchemaInfo);
            this.likedIndex = addColumnDetails("liked", "liked", objectSchemaInfo);
            this.likeCountIndex = addColumnDetails("likeCount", "likeCount", objectSchemaInfo);
            this.commentCountIndex = addColumnDetails("commentCount", "commentCount", objectSchemaInfo);
            this.mediasIndex = addColumnDetails("medias", "medias", objectSchemaInfo);
            // Read after the columns are registered, and carried along by copy so a copied info
            // stays consistent with its indexes.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean); the mutable flag goes to ColumnInfo and every
         * index is then copied field by field.
         */
        PostLocalColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces an independent PostLocalColumnInfo with the same indexes and the requested
         * mutability.
         */
        protected final ColumnInfo copy(boolean mutable) {
            return new PostLocalColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to PostLocalColumnInfo, so they must be instances of this class.
         * A new column needs its own line here, or the copied info keeps 0 for that index.
         */
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            PostLocalColumnInfo src = (PostLocalColumnInfo) rawSrc;
            PostLocalColumnInfo dst = (PostLocalColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.discussionIdIndex = src.discussionIdIndex;
            dst.textIndex = src.textIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.datePostedIndex = src.datePostedIndex;
            dst.userNamePostedIndex = src.userNamePostedIndex;
            dst.userPictureIndex = src.userPictureIndex;
            dst.userVerifiedIndex = src.userVerifiedIndex;
            dst.postTypeIndex = src.postTypeIndex;
            dst.featuredColorIndex = src.featuredColorIndex;
            dst.likedIndex = src.likedIndex;
            dst.likeCountIndex = src.likeCountIndex;
            dst.commentCountIndex = src.commentCountIndex;
            dst.mediasIndex = src.mediasIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Name of the model's entry in the schema; it matches the string used in
     * createExpectedObjectSchemaInfo and getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PostLocal";
    }

    /**
     * proxyState has no initializer, so realm$injectObjectContext must already have set it by the
     * time this body runs. Callers such as newProxyInstance fill the object context before
     * construction and clear it afterwards. Marking construction finished switches the setters
     * from their construction branch to direct row writes.
     */
    br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Runs only once per proxy, because the null check stops a second call from replacing the row
     * binding. It copies the realm, row, column info, default-value flag and excluded field names
     * from the object context, which must have been set for this object before the call.
     */
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
            // The cast assumes the context was filled with this table's column info, as every
            // caller in this class does through realm.getSchema().getColumnInfo(PostLocal.class).
            this.columnInfo = (PostLocalColumnInfo) context.getColumnInfo();
            this.proxyState = new ProxyState(this);
            this.proxyState.setRealm$realm(context.getRealm());
            // After this the proxy is tied to a single row index; all getters and setters read and
            // write that row.
            this.proxyState.setRow$realm(context.getRow());
            this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(context.getExcludeFields());
        }
    }

    public String realmGet$id() {
        // Fails if the realm is closed or otherwise invalid, before any column is read.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.idIndex);
    }

    /**
     * The primary key is fixed when the row is created, so any call outside construction throws.
     * During construction the value is ignored, because the row already received its key, for
     * example through builder.addString in copy or the key argument of createObjectInternal.
     */
    public void realmSet$id(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    public String realmGet$discussionId() {
        // Returns null when the nullable column holds null.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.discussionIdIndex);
    }

    /**
     * During construction it writes only when default values are accepted, and it uses the
     * table-level setter with the default flag set. After construction it checks the realm and
     * writes the row directly. A null value stores null, since the column is nullable.
     */
    public void realmSet$discussionId(String value) {
        if (this.proxyState.isUnderConstruction()) {
            // With default values refused, the construction-time call is a no-op and the column
            // keeps whatever the creation step put there.
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.discussionIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.discussionIdIndex, row.getIndex(), value, true);
            }
        } else {
            // Outside construction every write first checks that the realm is still valid.
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.discussionIdIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.discussionIdIndex, value);
            }
        }
    }

    public String realmGet$text() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.textIndex);
    }

    /**
     * Same construction and null rules as realmSet$discussionId, applied to the text column.
     */
    public void realmSet$text(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.textIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.textIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.textIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.textIndex, value);
            }
        }
    }

    public String realmGet$userId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.userIdIndex);
    }

    /**
     * Nullable string column: null clears it, and any other value replaces it as is.
     */
    public void realmSet$userId(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.userIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.userIdIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.userIdIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.userIdIndex, value);
            }
        }
    }

    public Date realmGet$datePosted() {
        this.proxyState.getRealm$realm().checkIfValid();
        // A stored null is returned as null instead of being read as a date.
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.datePostedIndex)) {
            return null;
        }
        return this.proxyState.getRow$realm().getDate(this.columnInfo.datePostedIndex);
    }

    /**
     * Dates go through setDate; a null value clears the nullable column as it does for the string
     * fields.
     */
    public void realmSet$datePosted(Date value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.datePostedIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(this.columnInfo.datePostedIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.datePostedIndex);
            } else {
                this.proxyState.getRow$realm().setDate(this.columnInfo.datePostedIndex, value);
            }
        }
    }

    public String realmGet$userNamePosted() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.userNamePostedIndex);
    }

    /**
     * Nullable string column with the same two-phase write as the other string setters.
     */
    public void realmSet$userNamePosted(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.userNamePostedIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.userNamePostedIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.userNamePostedIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.userNamePostedIndex, value);
            }
        }
    }

    public String realmGet$userPicture() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.userPictureIndex);
    }

    /**
     * Same pattern for userPicture: table-level default write during construction, and a checked
     * row write afterwards.
     */
    public void realmSet$userPicture(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.userPictureIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.userPictureIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.userPictureIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.userPictureIndex, value);
            }
        }
    }

    /**
     * A required boolean column, so the getter returns a primitive and never null.
     */
    public boolean realmGet$userVerified() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.userVerifiedIndex);
    }

    /**
     * There is no null branch, because the primitive parameter cannot be null and the column is
     * required.
     */
    public void realmSet$userVerified(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.userVerifiedIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setBoolean(this.columnInfo.userVerifiedIndex, value);
    }

    /**
     * Stored in a long integer column. The cast back to int keeps the low 32 bits, so any int
     * written through realmSet$postType reads back unchanged.
     */
    public int realmGet$postType() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.postTypeIndex);
    }

    /**
     * Widens the int to long before writing, under the same construction rules as the other
     * setters.
     */
    public void realmSet$postType(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.postTypeIndex, row.getIndex(), (long) value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.postTypeIndex, (long) value);
    }

    /**
     * Nullable string column; the getter returns null when nothing is stored.
     */
    public String realmGet$featuredColor() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.featuredColorIndex);
    }

    /**
     * Same two-phase write as the other nullable strings, with null clearing the column.
     */
    public void realmSet$featuredColor(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.featuredColorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.featuredColorIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.featuredColorIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.featuredColorIndex, value);
            }
        }
    }

    /**
     * Required boolean column read directly from the row.
     */
    public boolean realmGet$liked() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.likedIndex);
    }

    /**
     * Boolean write with no null case; during construction it also depends on the default-value
     * flag.
     */
    public void realmSet$liked(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.likedIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setBoolean(this.columnInfo.likedIndex, value);
    }

    /**
     * Long column narrowed to int, the same as postType.
     */
    public int realmGet$likeCount() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.likeCountIndex);
    }

    /**
     * int widened to long for storage.
     */
    public void realmSet$likeCount(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.likeCountIndex, row.getIndex(), (long) value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.likeCountIndex, (long) value);
    }

    /**
     * Long column narrowed to int; values written through the setter fit and read back exactly.
     */
    public int realmGet$commentCount() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.commentCountIndex);
    }

    /**
     * Same construction rules as likeCount, targeting the commentCount column.
     */
    public void realmSet$commentCount(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.commentCountIndex, row.getIndex(), (long) value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.commentCountIndex, (long) value);
    }

    /**
     * Returns the cached wrapper when there is one. Otherwise it wraps the row's link list once,
     * so later calls share one RealmList that stays tied to the row.
     */
    public RealmList<MediaDTOLocal> realmGet$medias() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.mediasRealmList != null) {
            return this.mediasRealmList;
        }
        this.mediasRealmList = new RealmList(MediaDTOLocal.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.mediasIndex), this.proxyState.getRealm$realm());
        return this.mediasRealmList;
    }

    /**
     * Replaces the row's media links with the given list. During construction it may first copy
     * unmanaged items into the realm, or skip the write entirely. Both paths then end in the same
     * link-rewriting code below.
     */
    public void realmSet$medias(RealmList<MediaDTOLocal> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded medias field is left for the caller to fill, as
            // createOrUpdateUsingJsonObject does after creating the object.
            if (!this.proxyState.getExcludeFields$realm().contains("medias")) {
                // An unmanaged list is rebuilt so that each unmanaged item is first copied into
                // this realm with copyToRealm. Null items and items already managed are kept as
                // they are. A managed list passes through unchanged.
                if (value != null && !value.isManaged()) {
                    RealmList<MediaDTOLocal> original = value;
                    value = new RealmList();
                    Iterator it = original.iterator();
                    while (it.hasNext()) {
                        MediaDTOLocal item = (MediaDTOLocal) it.next();
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            value.add(((Realm) this.proxyState.getRealm$realm()).copyToRealm(item));
                        }
                    }
                }
            } else {
                return;
            }
        }
        // The construction path falls through to here too, so both paths rewrite the links in the
        // same way.
        this.proxyState.getRealm$realm().checkIfValid();
        OsList linkList = this.proxyState.getRow$realm().getModelList(this.columnInfo.mediasIndex);
        // When the value is null or its size differs from the stored list, the links are rebuilt
        // with removeAll and then one addRow per item, so null leaves an empty list. Example: 3
        // stored links and a 2-item value give removeAll followed by two appends.
        if (value == null || ((long) value.size()) != linkList.size()) {
            linkList.removeAll();
            if (value != null) {
                Iterator it2 = value.iterator();
                while (it2.hasNext()) {
                    MediaDTOLocal linkedObject = (MediaDTOLocal) it2.next();
                    // checkValidObject runs on each item before the item is cast to
                    // RealmObjectProxy, because only a proxy carries the row index used for the
                    // link.
                    this.proxyState.checkValidObject(linkedObject);
                    linkList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                }
                return;
            }
            return;
        }
        // Equal sizes overwrite each position in place with setRow. Example: with 3 stored links
        // and 3 new items, positions 0, 1 and 2 are replaced and no row is removed.
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            MediaDTOLocal linkedObject = (MediaDTOLocal) value.get(i);
            this.proxyState.checkValidObject(linkedObject);
            linkList.setRow((long) i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns the shape built once at class load, not the live schema.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Declares 14 persisted properties and no computed ones. The three flags after each type are
     * primary key, indexed and required. id is the indexed primary key and may be null. The string
     * and date fields are optional, the boolean and integer fields are required, and medias is a
     * list of links to MediaDTOLocal.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PostLocal", 14, 0);
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("discussionId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("datePosted", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("userNamePosted", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userPicture", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userVerified", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("postType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("featuredColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("liked", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("likeCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("commentCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("medias", RealmFieldType.LIST, "MediaDTOLocal");
        return builder.build();
    }

    /**
     * Called with the live schema so the indexes reflect the actual table.
     */
    public static PostLocalColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PostLocalColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "PostLocal";
    }

    /**
     * Creates or updates one PostLocal from a JSONObject. With update set, it first looks for a
     * row whose id equals the JSON id and binds a proxy to it if one exists. Otherwise it creates
     * a new object keyed by the JSON id. Each later field is written only if its key is present,
     * so absent keys keep their stored or default values.
     */
    public static PostLocal createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        PostLocal obj = null;
        // Field names that object creation must not fill with defaults; at most medias is added.
        List<String> excludeFields = new ArrayList(1);
        if (update) {
            Table table = realm.getTable(PostLocal.class);
            long pkColumnIndex = ((PostLocalColumnInfo) realm.getSchema().getColumnInfo(PostLocal.class)).idIndex;
            // -1 is the not-found result of the find calls below.
            long rowIndex = -1;
            // A JSON null id is matched against the first row with a null id, so a null key works
            // as an ordinary key value.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != -1) {
                // The proxy constructor reads its row from this context. The context is set just
                // before construction and cleared in finally, even if construction throws.
                BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PostLocal.class), false, Collections.emptyList());
                    obj = new br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row held the key; in both cases a new row is created.
        if (obj == null) {
            // medias is excluded from creation defaults because the block at the end fills it from
            // the JSON array.
            if (json.has("medias")) {
                excludeFields.add("medias");
            }
            // A missing id key throws. A present but null id creates a row with a null primary
            // key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy) realm.createObjectInternal(PostLocal.class, null, true, excludeFields);
                } else {
                    obj = (br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy) realm.createObjectInternal(PostLocal.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // All later writes go through the proxy interface, so they hit the row directly.
        br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxyInterface obj2 = (br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxyInterface) obj;
        // Optional strings: JSON null clears the column, and a string value replaces it.
        if (json.has("discussionId")) {
            if (json.isNull("discussionId")) {
                obj2.realmSet$discussionId(null);
            } else {
                obj2.realmSet$discussionId(json.getString("discussionId"));
            }
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                obj2.realmSet$text(null);
            } else {
                obj2.realmSet$text(json.getString("text"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                obj2.realmSet$userId(null);
            } else {
                obj2.realmSet$userId(json.getString("userId"));
            }
        }
        if (json.has("datePosted")) {
            if (json.isNull("datePosted")) {
                obj2.realmSet$datePosted(null);
            } else {
                // A string timestamp is parsed by JsonUtils.stringToDate. Anything else is read as
                // milliseconds since the epoch, so 1500 yields a Date 1500 ms after the epoch.
                Object timestamp = json.get("datePosted");
                if (timestamp instanceof String) {
                    obj2.realmSet$datePosted(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj2.realmSet$datePosted(new Date(json.getLong("datePosted")));
                }
            }
        }
        if (json.has("userNamePosted")) {
            if (json.isNull("userNamePosted")) {
                obj2.realmSet$userNamePosted(null);
            } else {
                obj2.realmSet$userNamePosted(json.getString("userNamePosted"));
            }
        }
        if (json.has("userPicture")) {
            if (json.isNull("userPicture")) {
                obj2.realmSet$userPicture(null);
            } else {
                obj2.realmSet$userPicture(json.getString("userPicture"));
            }
        }
        // Required columns reject JSON null with IllegalArgumentException. By then the object
        // already exists and the fields above have already been written.
        if (json.has("userVerified")) {
            if (json.isNull("userVerified")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userVerified' to null.");
            }
            obj2.realmSet$userVerified(json.getBoolean("userVerified"));
        }
        if (json.has("postType")) {
            if (json.isNull("postType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'postType' to null.");
            }
            // getInt also accepts numeric strings and numbers with fractions, which org.json
            // converts to int.
            obj2.realmSet$postType(json.getInt("postType"));
        }
        if (json.has("featuredColor")) {
            if (json.isNull("featuredColor")) {
                obj2.realmSet$featuredColor(null);
            } else {
                obj2.realmSet$featuredColor(json.getString("featuredColor"));
            }
        }
        if (json.has("liked")) {
            if (json.isNull("liked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'liked' to null.");
            }
            obj2.realmSet$liked(json.getBoolean("liked"));
        }
        if (json.has("likeCount")) {
            if (json.isNull("likeCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'likeCount' to null.");
            }
            obj2.realmSet$likeCount(json.getInt("likeCount"));
        }
        if (json.has("commentCount")) {
            if (json.isNull("commentCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'commentCount' to null.");
            }
            obj2.realmSet$commentCount(json.getInt("commentCount"));
        }
        // A JSON null empties the link list through realmSet$medias. An array replaces the
        // contents: the list is cleared, then each element is created or updated through the
        // MediaDTOLocal proxy with the same update flag and appended in array order.
        if (json.has("medias")) {
            if (json.isNull("medias")) {
                obj2.realmSet$medias(null);
            } else {
                obj2.realmGet$medias().clear();
                JSONArray array = json.getJSONArray("medias");
                for (int i = 0; i < array.length(); i++) {
                    MediaDTOLocal item = br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj2.realmGet$medias().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain PostLocal, so the values are gathered
     * before any row exists. At the end it copies the object into the realm with copyToRealm. Keys
     * may appear in any order, and unknown keys are skipped.
     */
    public static PostLocal createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Tracks whether an id key appeared, since a missing key can only be detected after the
        // whole object is read.
        boolean jsonHasPrimaryKey = false;
        PostLocal obj = new PostLocal();
        br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxyInterface objProxy = (br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null id is accepted and still counts as present.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("discussionId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$discussionId(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$discussionId(null);
                }
            } else if (name.equals("text")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$text(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$text(null);
                }
            } else if (name.equals("userId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userId(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                }
            } else if (name.equals("datePosted")) {
                // A JSON number is taken as milliseconds. Negative numbers such as -1 are skipped
                // and leave the field unset. Any other token is read as a string and parsed by
                // JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$datePosted(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$datePosted(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$datePosted(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("userNamePosted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userNamePosted(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userNamePosted(null);
                }
            } else if (name.equals("userPicture")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userPicture(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userPicture(null);
                }
            } else if (name.equals("userVerified")) {
                // Required field: a JSON null is consumed and then rejected with
                // IllegalArgumentException, which ends the read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userVerified' to null.");
                }
                objProxy.realmSet$userVerified(reader.nextBoolean());
            } else if (name.equals("postType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'postType' to null.");
                }
                objProxy.realmSet$postType(reader.nextInt());
            } else if (name.equals("featuredColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$featuredColor(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$featuredColor(null);
                }
            } else if (name.equals("liked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'liked' to null.");
                }
                objProxy.realmSet$liked(reader.nextBoolean());
            } else if (name.equals("likeCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'likeCount' to null.");
                }
                objProxy.realmSet$likeCount(reader.nextInt());
            } else if (name.equals("commentCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'commentCount' to null.");
                }
                objProxy.realmSet$commentCount(reader.nextInt());
            } else if (!name.equals("medias")) {
                reader.skipValue();
            } else if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                objProxy.realmSet$medias(null);
            } else {
                // A fresh list is set first so that realmGet$medias returns a list to append to.
                // Each array element is parsed by the MediaDTOLocal proxy from the same reader.
                objProxy.realmSet$medias(new RealmList());
                reader.beginArray();
                while (reader.hasNext()) {
                    MediaDTOLocal item = br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmGet$medias().add(item);
                }
                reader.endArray();
            }
        }
        reader.endObject();
        // Checked after endObject, so the object is fully consumed even when the key is missing.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm turns the unmanaged object, including its media items, into managed rows and
        // returns the managed proxy.
        return (PostLocal) realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row. The constructor pulls the realm, row and column info
     * from the object context, which is set just before construction and cleared right after.
     */
    private static br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PostLocal.class), false, Collections.emptyList());
        io.realm.br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy obj = new io.realm.br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed PostLocal for the given object. An object already managed by a realm at
     * the same path is returned unchanged, and one managed on another thread is rejected. If
     * update is set and a row already holds the same id, that row is overwritten through update;
     * in every other case copy makes a new row.
     */
    public static PostLocal copyOrUpdate(Realm realm, PostLocalColumnInfo columnInfo, PostLocal object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a same-path object from another
                // thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced in this call, so an object
        // reached twice, for example through two media lists, maps to one row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (PostLocal) cachedRealmObject;
        }
        PostLocal realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            long j;
            Table table = realm.getTable(PostLocal.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = ((br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxyInterface) object).realmGet$id();
            // A null id is looked up as a null key, in line with the nullable primary key.
            if (value == null) {
                j = table.findFirstNull(pkColumnIndex);
            } else {
                j = table.findFirstString(pkColumnIndex, value);
            }
            if (j != -1) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(j), columnInfo, false, Collections.emptyList());
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy realmObjectCopy = new br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy();
                    // Cached before update runs, so references back to this object during the
                    // update resolve to the same proxy.
                    cache.put(object, realmObjectCopy);
                    realmObject = realmObjectCopy;
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has that key, so a new one is created, while update is still passed on to
                // copy for the nested items.
                canUpdate = false;
            }
        }
        // canUpdate is true only when update was requested and a matching row was found.
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all scalar fields in one OsObjectBuilder call, then fills the medias
     * links. The row is created with its id already set, which is why realmSet$id never writes the
     * key.
     */
    public static PostLocal copy(Realm realm, PostLocalColumnInfo columnInfo, PostLocal newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this call returns its earlier proxy, so it is not given a
        // second row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PostLocal) cachedRealmObject;
        }
        br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxyInterface realmObjectSource = (br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxyInterface) newObject;
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(PostLocal.class), columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.discussionIdIndex, realmObjectSource.realmGet$discussionId());
        builder.addString(columnInfo.textIndex, realmObjectSource.realmGet$text());
        builder.addString(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
        builder.addDate(columnInfo.datePostedIndex, realmObjectSource.realmGet$datePosted());
        builder.addString(columnInfo.userNamePostedIndex, realmObjectSource.realmGet$userNamePosted());
        builder.addString(columnInfo.userPictureIndex, realmObjectSource.realmGet$userPicture());
        builder.addBoolean(columnInfo.userVerifiedIndex, Boolean.valueOf(realmObjectSource.realmGet$userVerified()));
        builder.addInteger(columnInfo.postTypeIndex, Integer.valueOf(realmObjectSource.realmGet$postType()));
        builder.addString(columnInfo.featuredColorIndex, realmObjectSource.realmGet$featuredColor());
        builder.addBoolean(columnInfo.likedIndex, Boolean.valueOf(realmObjectSource.realmGet$liked()));
        builder.addInteger(columnInfo.likeCountIndex, Integer.valueOf(realmObjectSource.realmGet$likeCount()));
        builder.addInteger(columnInfo.commentCountIndex, Integer.valueOf(realmObjectSource.realmGet$commentCount()));
        // The new proxy is cached before the media items are copied, so a cycle back to this
        // object finds it instead of copying it again.
        br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        RealmList<MediaDTOLocal> mediasList = realmObjectSource.realmGet$medias();
        // A null source list leaves the new row's list empty. Otherwise items are appended in
        // order, each taken from the cache or passed to the MediaDTOLocal proxy's copyOrUpdate
        // with the same update flag.
        if (mediasList != null) {
            RealmList<MediaDTOLocal> mediasRealmList = realmObjectCopy.realmGet$medias();
            mediasRealmList.clear();
            for (int i = 0; i < mediasList.size(); i++) {
                MediaDTOLocal mediasItem = (MediaDTOLocal) mediasList.get(i);
                MediaDTOLocal cachemediasItem = (MediaDTOLocal) cache.get(mediasItem);
                if (cachemediasItem != null) {
                    mediasRealmList.add(cachemediasItem);
                } else {
                    mediasRealmList.add(br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.MediaDTOLocalColumnInfo) realm.getSchema().getColumnInfo(MediaDTOLocal.class), mediasItem, update, cache, flags));
                }
            }
        }
        return realmObjectCopy;
    }

    /**
     * Writes one unmanaged PostLocal straight into the native table and returns its row index. A
     * managed object already in this realm is not rewritten, and its existing row index is
     * returned. A row with the same id triggers throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, PostLocal object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        long j;
        Table table = realm.getTable(PostLocal.class);
        // The raw native pointer lets the static setters below write columns without going through
        // Row objects.
        long tableNativePtr = table.getNativePtr();
        PostLocalColumnInfo columnInfo = (PostLocalColumnInfo) realm.getSchema().getColumnInfo(PostLocal.class);
        long pkColumnIndex = columnInfo.idIndex;
        br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxyInterface realmObjectSource = (br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxyInterface) object;
        String primaryKeyValue = realmObjectSource.realmGet$id();
        if (primaryKeyValue == null) {
            j = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            j = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 means the key is free, so a new row is created with that key.
        if (j == -1) {
            j = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the media list, so an item that links back here resolves to this row
        // index.
        cache.put(object, Long.valueOf(j));
        String realmGet$discussionId = realmObjectSource.realmGet$discussionId();
        // Null values of nullable fields are not written, leaving the new row's default for that
        // column.
        if (realmGet$discussionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discussionIdIndex, j, realmGet$discussionId, false);
        }
        String realmGet$text = realmObjectSource.realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, j, realmGet$text, false);
        }
        String realmGet$userId = realmObjectSource.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, j, realmGet$userId, false);
        }
        Date realmGet$datePosted = realmObjectSource.realmGet$datePosted();
        if (realmGet$datePosted != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.datePostedIndex, j, realmGet$datePosted.getTime(), false);
        }
        String realmGet$userNamePosted = realmObjectSource.realmGet$userNamePosted();
        if (realmGet$userNamePosted != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNamePostedIndex, j, realmGet$userNamePosted, false);
        }
        String realmGet$userPicture = realmObjectSource.realmGet$userPicture();
        if (realmGet$userPicture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPictureIndex, j, realmGet$userPicture, false);
        }
        // Primitive fields have no null case, so they are written unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.userVerifiedIndex, j, realmObjectSource.realmGet$userVerified(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.postTypeIndex, j, (long) realmObjectSource.realmGet$postType(), false);
        String realmGet$featuredColor = realmObjectSource.realmGet$featuredColor();
        if (realmGet$featuredColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featuredColorIndex, j, realmGet$featuredColor, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.likedIndex, j, realmObjectSource.realmGet$liked(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, j, (long) realmObjectSource.realmGet$likeCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.commentCountIndex, j, (long) realmObjectSource.realmGet$commentCount(), false);
        // A null media list leaves the link list empty. Each item is taken from the cache or
        // inserted through the MediaDTOLocal proxy, then linked in list order.
        RealmList<MediaDTOLocal> mediasList = realmObjectSource.realmGet$medias();
        if (mediasList != null) {
            OsList mediasOsList = new OsList(table.getUncheckedRow(j), columnInfo.mediasIndex);
            Iterator it = mediasList.iterator();
            while (it.hasNext()) {
                MediaDTOLocal mediasItem = (MediaDTOLocal) it.next();
                Long cacheItemIndexmedias = (Long) cache.get(mediasItem);
                if (cacheItemIndexmedias == null) {
                    cacheItemIndexmedias = Long.valueOf(br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.insert(realm, (MediaDTOLocal) mediasItem, (Map) cache));
                }
                mediasOsList.addRow(cacheItemIndexmedias.longValue());
            }
        }
        return j;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are fetched once and reused
     * for every object. Objects already in the cache are skipped, and managed objects of this
     * realm only record their row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long j;
        Table table = realm.getTable(PostLocal.class);
        long tableNativePtr = table.getNativePtr();
        PostLocalColumnInfo columnInfo = (PostLocalColumnInfo) realm.getSchema().getColumnInfo(PostLocal.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            PostLocal object = (PostLocal) objects.next();
            if (!cache.containsKey(object)) {
                // The object needs writing when it is unmanaged, detached, or belongs to a realm
                // at another path.
                if (!(object instanceof RealmObjectProxy) || ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() == null || !((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    long j2;
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxyInterface object2 = (br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxyInterface) object;
                    String primaryKeyValue = object2.realmGet$id();
                    if (primaryKeyValue == null) {
                        j2 = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        j2 = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    // Same key rule as the single insert: a free key creates a row, and a taken
                    // key throws.
                    if (j2 == -1) {
                        j = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    } else {
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                        j = j2;
                    }
                    cache.put(object, Long.valueOf(j));
                    String realmGet$discussionId = object2.realmGet$discussionId();
                    if (realmGet$discussionId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.discussionIdIndex, j, realmGet$discussionId, false);
                    }
                    String realmGet$text = object2.realmGet$text();
                    if (realmGet$text != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.textIndex, j, realmGet$text, false);
                    }
                    String realmGet$userId = object2.realmGet$userId();
                    if (realmGet$userId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, j, realmGet$userId, false);
                    }
                    Date realmGet$datePosted = object2.realmGet$datePosted();
                    if (realmGet$datePosted != null) {
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.datePostedIndex, j, realmGet$datePosted.getTime(), false);
                    }
                    String realmGet$userNamePosted = object2.realmGet$userNamePosted();
                    if (realmGet$userNamePosted != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.userNamePostedIndex, j, realmGet$userNamePosted, false);
                    }
                    String realmGet$userPicture = object2.realmGet$userPicture();
                    if (realmGet$userPicture != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.userPictureIndex, j, realmGet$userPicture, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.userVerifiedIndex, j, object2.realmGet$userVerified(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.postTypeIndex, j, (long) object2.realmGet$postType(), false);
                    String realmGet$featuredColor = object2.realmGet$featuredColor();
                    if (realmGet$featuredColor != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.featuredColorIndex, j, realmGet$featuredColor, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.likedIndex, j, object2.realmGet$liked(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, j, (long) object2.realmGet$likeCount(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.commentCountIndex, j, (long) object2.realmGet$commentCount(), false);
                    RealmList<MediaDTOLocal> mediasList = object2.realmGet$medias();
                    if (mediasList != null) {
                        OsList mediasOsList = new OsList(table.getUncheckedRow(j), columnInfo.mediasIndex);
                        Iterator it = mediasList.iterator();
                        while (it.hasNext()) {
                            MediaDTOLocal mediasItem = (MediaDTOLocal) it.next();
                            Long cacheItemIndexmedias = (Long) cache.get(mediasItem);
                            if (cacheItemIndexmedias == null) {
                                cacheItemIndexmedias = Long.valueOf(br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.insert(realm, (MediaDTOLocal) mediasItem, (Map) cache));
                            }
                            mediasOsList.addRow(cacheItemIndexmedias.longValue());
                        }
                    }
                } else {
                    // An object already managed here only records its existing row so that later
                    // links can use it.
                    cache.put(object, Long.valueOf(((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex()));
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same id is reused and overwritten instead
     * of rejected. Every nullable column is written, with nativeSetNull for null values, so the
     * row ends up matching the object even where it held data before.
     */
    public static long insertOrUpdate(Realm realm, PostLocal object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        long j;
        Table table = realm.getTable(PostLocal.class);
        long tableNativePtr = table.getNativePtr();
        PostLocalColumnInfo columnInfo = (PostLocalColumnInfo) realm.getSchema().getColumnInfo(PostLocal.class);
        long pkColumnIndex = columnInfo.idIndex;
        br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxyInterface realmObjectSource = (br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxyInterface) object;
        String primaryKeyValue = realmObjectSource.realmGet$id();
        if (primaryKeyValue == null) {
            j = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            j = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No row has this key yet, so one is created; otherwise j already points at the row to
        // overwrite.
        if (j == -1) {
            j = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, Long.valueOf(j));
        String realmGet$discussionId = realmObjectSource.realmGet$discussionId();
        // Unlike insert, nulls are written explicitly so that stale values in a reused row are
        // cleared.
        if (realmGet$discussionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discussionIdIndex, j, realmGet$discussionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discussionIdIndex, j, false);
        }
        String realmGet$text = realmObjectSource.realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, j, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, j, false);
        }
        String realmGet$userId = realmObjectSource.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, j, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, j, false);
        }
        Date realmGet$datePosted = realmObjectSource.realmGet$datePosted();
        if (realmGet$datePosted != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.datePostedIndex, j, realmGet$datePosted.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.datePostedIndex, j, false);
        }
        String realmGet$userNamePosted = realmObjectSource.realmGet$userNamePosted();
        if (realmGet$userNamePosted != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNamePostedIndex, j, realmGet$userNamePosted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNamePostedIndex, j, false);
        }
        String realmGet$userPicture = realmObjectSource.realmGet$userPicture();
        if (realmGet$userPicture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPictureIndex, j, realmGet$userPicture, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userPictureIndex, j, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.userVerifiedIndex, j, realmObjectSource.realmGet$userVerified(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.postTypeIndex, j, (long) realmObjectSource.realmGet$postType(), false);
        String realmGet$featuredColor = realmObjectSource.realmGet$featuredColor();
        if (realmGet$featuredColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featuredColorIndex, j, realmGet$featuredColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.featuredColorIndex, j, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.likedIndex, j, realmObjectSource.realmGet$liked(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, j, (long) realmObjectSource.realmGet$likeCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.commentCountIndex, j, (long) realmObjectSource.realmGet$commentCount(), false);
        // The link list is bound before the comparison, so its current size decides between a
        // rebuild and an in-place overwrite.
        OsList mediasOsList = new OsList(table.getUncheckedRow(j), columnInfo.mediasIndex);
        RealmList<MediaDTOLocal> mediasList = realmObjectSource.realmGet$medias();
        // Same rule as realmSet$medias: null or a size change empties the list and re-appends.
        // Example: a stored list of 2 and an object list of 2 give two setRow calls, while an
        // object list of 4 gives removeAll and four addRow calls.
        if (mediasList == null || ((long) mediasList.size()) != mediasOsList.size()) {
            mediasOsList.removeAll();
            if (mediasList != null) {
                Iterator it = mediasList.iterator();
                while (it.hasNext()) {
                    MediaDTOLocal mediasItem = (MediaDTOLocal) it.next();
                    Long cacheItemIndexmedias = (Long) cache.get(mediasItem);
                    if (cacheItemIndexmedias == null) {
                        // Items not yet seen in this call are inserted or updated through the
                        // MediaDTOLocal proxy, and their row index is then reused.
                        cacheItemIndexmedias = Long.valueOf(br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.insertOrUpdate(realm, (MediaDTOLocal) mediasItem, (Map) cache));
                    }
                    mediasOsList.addRow(cacheItemIndexmedias.longValue());
                }
            }
        } else {
            int objects = mediasList.size();
            for (int i = 0; i < objects; i++) {
                MediaDTOLocal mediasItem2 = (MediaDTOLocal) mediasList.get(i);
                Long cacheItemIndexmedias2 = (Long) cache.get(mediasItem2);
                if (cacheItemIndexmedias2 == null) {
                    cacheItemIndexmedias2 = Long.valueOf(br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.insertOrUpdate(realm, mediasItem2, cache));
                }
                mediasOsList.setRow((long) i, cacheItemIndexmedias2.longValue());
            }
        }
        return j;
    }

    /**
     * Batch form of insertOrUpdate, sharing one table lookup and one cache across the whole
     * iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long j;
        Table table = realm.getTable(PostLocal.class);
        long tableNativePtr = table.getNativePtr();
        PostLocalColumnInfo columnInfo = (PostLocalColumnInfo) realm.getSchema().getColumnInfo(PostLocal.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            PostLocal object = (PostLocal) objects.next();
            // Objects already written earlier in this call, for example as another post's link
            // target, are not written twice.
            if (!cache.containsKey(object)) {
                if (!(object instanceof RealmObjectProxy) || ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() == null || !((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    long j2;
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxyInterface object2 = (br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxyInterface) object;
                    String primaryKeyValue = object2.realmGet$id();
                    if (primaryKeyValue == null) {
                        j2 = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        j2 = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    // A found row is reused; this path never raises a duplicate-key error.
                    if (j2 == -1) {
                        j = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    } else {
                        j = j2;
                    }
                    cache.put(object, Long.valueOf(j));
                    String realmGet$discussionId = object2.realmGet$discussionId();
                    if (realmGet$discussionId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.discussionIdIndex, j, realmGet$discussionId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.discussionIdIndex, j, false);
                    }
                    String realmGet$text = object2.realmGet$text();
                    if (realmGet$text != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.textIndex, j, realmGet$text, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, j, false);
                    }
                    String realmGet$userId = object2.realmGet$userId();
                    if (realmGet$userId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, j, realmGet$userId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, j, false);
                    }
                    Date realmGet$datePosted = object2.realmGet$datePosted();
                    if (realmGet$datePosted != null) {
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.datePostedIndex, j, realmGet$datePosted.getTime(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.datePostedIndex, j, false);
                    }
                    String realmGet$userNamePosted = object2.realmGet$userNamePosted();
                    if (realmGet$userNamePosted != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.userNamePostedIndex, j, realmGet$userNamePosted, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.userNamePostedIndex, j, false);
                    }
                    String realmGet$userPicture = object2.realmGet$userPicture();
                    if (realmGet$userPicture != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.userPictureIndex, j, realmGet$userPicture, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.userPictureIndex, j, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.userVerifiedIndex, j, object2.realmGet$userVerified(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.postTypeIndex, j, (long) object2.realmGet$postType(), false);
                    String realmGet$featuredColor = object2.realmGet$featuredColor();
                    if (realmGet$featuredColor != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.featuredColorIndex, j, realmGet$featuredColor, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.featuredColorIndex, j, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.likedIndex, j, object2.realmGet$liked(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, j, (long) object2.realmGet$likeCount(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.commentCountIndex, j, (long) object2.realmGet$commentCount(), false);
                    OsList mediasOsList = new OsList(table.getUncheckedRow(j), columnInfo.mediasIndex);
                    RealmList<MediaDTOLocal> mediasList = object2.realmGet$medias();
                    // Same rebuild-or-overwrite choice as in the single-object insertOrUpdate.
                    if (mediasList == null || ((long) mediasList.size()) != mediasOsList.size()) {
                        mediasOsList.removeAll();
                        if (mediasList != null) {
                            Iterator it = mediasList.iterator();
                            while (it.hasNext()) {
                                MediaDTOLocal mediasItem = (MediaDTOLocal) it.next();
                                Long cacheItemIndexmedias = (Long) cache.get(mediasItem);
                                if (cacheItemIndexmedias == null) {
                                    cacheItemIndexmedias = Long.valueOf(br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.insertOrUpdate(realm, (MediaDTOLocal) mediasItem, (Map) cache));
                                }
                                mediasOsList.addRow(cacheItemIndexmedias.longValue());
                            }
                        }
                    } else {
                        int objects2 = mediasList.size();
                        for (int i = 0; i < objects2; i++) {
                            MediaDTOLocal mediasItem2 = (MediaDTOLocal) mediasList.get(i);
                            Long cacheItemIndexmedias2 = (Long) cache.get(mediasItem2);
                            if (cacheItemIndexmedias2 == null) {
                                cacheItemIndexmedias2 = Long.valueOf(br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.insertOrUpdate(realm, mediasItem2, cache));
                            }
                            mediasOsList.setRow((long) i, cacheItemIndexmedias2.longValue());
                        }
                    }
                } else {
                    // Managed objects of this realm are left untouched and only their row index is
                    // cached.
                    cache.put(object, Long.valueOf(((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex()));
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed PostLocal, following medias links down to maxDepth.
     * The cache records, for each source object, the shallowest depth it was copied at, so shared
     * objects yield one unmanaged instance.
     */
    public static PostLocal createDetachedCopy(PostLocal realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or with null input, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        PostLocal unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new PostLocal();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (PostLocal) cachedObject.object;
        } else {
            unmanagedObject = (PostLocal) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxyInterface unmanagedCopy = (br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxyInterface) unmanagedObject;
        br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxyInterface realmSource = (br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$discussionId(realmSource.realmGet$discussionId());
        unmanagedCopy.realmSet$text(realmSource.realmGet$text());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$datePosted(realmSource.realmGet$datePosted());
        unmanagedCopy.realmSet$userNamePosted(realmSource.realmGet$userNamePosted());
        unmanagedCopy.realmSet$userPicture(realmSource.realmGet$userPicture());
        unmanagedCopy.realmSet$userVerified(realmSource.realmGet$userVerified());
        unmanagedCopy.realmSet$postType(realmSource.realmGet$postType());
        unmanagedCopy.realmSet$featuredColor(realmSource.realmGet$featuredColor());
        unmanagedCopy.realmSet$liked(realmSource.realmGet$liked());
        unmanagedCopy.realmSet$likeCount(realmSource.realmGet$likeCount());
        unmanagedCopy.realmSet$commentCount(realmSource.realmGet$commentCount());
        // At the depth limit the list is set to null instead of being copied. Example: maxDepth 0
        // copies only the scalar fields of the top object.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$medias(null);
        } else {
            RealmList<MediaDTOLocal> managedmediasList = realmSource.realmGet$medias();
            RealmList<MediaDTOLocal> unmanagedmediasList = new RealmList();
            unmanagedCopy.realmSet$medias(unmanagedmediasList);
            // Each media item is copied one level deeper through the MediaDTOLocal proxy and
            // appended in order.
            int nextDepth = currentDepth + 1;
            int size = managedmediasList.size();
            for (int i = 0; i < size; i++) {
                unmanagedmediasList.add(br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.createDetachedCopy((MediaDTOLocal) managedmediasList.get(i), nextDepth, maxDepth, cache));
            }
        }
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject in one builder pass and
     * returns that same managed proxy. Media items are resolved through the cache or through
     * copyOrUpdate with update forced to true.
     */
    static PostLocal update(Realm realm, PostLocalColumnInfo columnInfo, PostLocal realmObject, PostLocal newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxyInterface realmObjectTarget = (br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxyInterface) realmObject;
        br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxyInterface realmObjectSource = (br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxyInterface) newObject;
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(PostLocal.class), columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.discussionIdIndex, realmObjectSource.realmGet$discussionId());
        builder.addString(columnInfo.textIndex, realmObjectSource.realmGet$text());
        builder.addString(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
        builder.addDate(columnInfo.datePostedIndex, realmObjectSource.realmGet$datePosted());
        builder.addString(columnInfo.userNamePostedIndex, realmObjectSource.realmGet$userNamePosted());
        builder.addString(columnInfo.userPictureIndex, realmObjectSource.realmGet$userPicture());
        builder.addBoolean(columnInfo.userVerifiedIndex, Boolean.valueOf(realmObjectSource.realmGet$userVerified()));
        builder.addInteger(columnInfo.postTypeIndex, Integer.valueOf(realmObjectSource.realmGet$postType()));
        builder.addString(columnInfo.featuredColorIndex, realmObjectSource.realmGet$featuredColor());
        builder.addBoolean(columnInfo.likedIndex, Boolean.valueOf(realmObjectSource.realmGet$liked()));
        builder.addInteger(columnInfo.likeCountIndex, Integer.valueOf(realmObjectSource.realmGet$likeCount()));
        builder.addInteger(columnInfo.commentCountIndex, Integer.valueOf(realmObjectSource.realmGet$commentCount()));
        // The new list holds managed items only, since each one comes from the cache or from
        // copyOrUpdate.
        RealmList<MediaDTOLocal> mediasList = realmObjectSource.realmGet$medias();
        if (mediasList != null) {
            RealmList<MediaDTOLocal> mediasRealmList = new RealmList();
            for (int i = 0; i < mediasList.size(); i++) {
                MediaDTOLocal mediasItem = (MediaDTOLocal) mediasList.get(i);
                MediaDTOLocal cachemedias = (MediaDTOLocal) cache.get(mediasItem);
                if (cachemedias != null) {
                    mediasRealmList.add(cachemedias);
                } else {
                    mediasRealmList.add(br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.MediaDTOLocalColumnInfo) realm.getSchema().getColumnInfo(MediaDTOLocal.class), mediasItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.mediasIndex, mediasRealmList);
        } else {
            // A null source list is written as an empty list, which clears the row's existing
            // links.
            builder.addObjectList(columnInfo.mediasIndex, new RealmList());
        }
        // All columns, including the link list, are written in this single call.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Example output for a row with id a and two media items: PostLocal =
     * proxy[{id:a},{discussionId:null},...,{medias:RealmList<MediaDTOLocal>[2]}]. Null values
     * print as the text null, and the list shows only its size.
     */
    public String toString() {
        // An invalid object is reported without any of its fields being read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PostLocal = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionId:");
        stringBuilder.append(realmGet$discussionId() != null ? realmGet$discussionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{datePosted:");
        stringBuilder.append(realmGet$datePosted() != null ? realmGet$datePosted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userNamePosted:");
        stringBuilder.append(realmGet$userNamePosted() != null ? realmGet$userNamePosted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userPicture:");
        stringBuilder.append(realmGet$userPicture() != null ? realmGet$userPicture() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userVerified:");
        stringBuilder.append(realmGet$userVerified());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postType:");
        stringBuilder.append(realmGet$postType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{featuredColor:");
        stringBuilder.append(realmGet$featuredColor() != null ? realmGet$featuredColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{liked:");
        stringBuilder.append(realmGet$liked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{likeCount:");
        stringBuilder.append(realmGet$likeCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commentCount:");
        stringBuilder.append(realmGet$commentCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{medias:");
        stringBuilder.append("RealmList<MediaDTOLocal>[").append(realmGet$medias().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Combines the realm path, table name and row index with the 17/31 scheme, so two proxies for
     * the same row hash alike, which matches equals. The row index is folded to int by XOR of its
     * high and low halves, so index 5 contributes 5.
     */
    public int hashCode() {
        String path = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowIndex = this.proxyState.getRow$realm().getIndex();
        int result = 17;
        result = (result * 31) + (path != null ? path.hashCode() : 0);
        result = (result * 31) + (tableName != null ? tableName.hashCode() : 0);
        return (result * 31) + ((int) (rowIndex ^ (rowIndex >>> 32)));
    }

    /**
     * Two proxies are equal when they are the same class and point to the same row, meaning the
     * same realm path, the same table name and the same row index. Field values are not compared.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means a plain PostLocal is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy aPostLocal = (br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy) o;
        String path = this.proxyState.getRealm$realm().getPath();
        String otherPath = aPostLocal.proxyState.getRealm$realm().getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPostLocal.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        return this.proxyState.getRow$realm().getIndex() == aPostLocal.proxyState.getRow$realm().getIndex();
    }
}
