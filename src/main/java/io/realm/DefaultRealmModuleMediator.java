/*
 * Routes each persistence operation for a fixed set of 35 model classes to the static methods of
 * the proxy type for that class. Each operation finds the model class, either from its Class
 * argument or recovered from an object, and tests it with exact equals comparisons in one fixed
 * order, then calls the matching proxy method. When nothing matches, it throws the exception built
 * by getMissingProxyClassException. The only shared state is the immutable MODEL_CLASSES set,
 * built once during class initialization, and newInstance sets and then clears the BaseRealm
 * object context around each proxy construction. Adding or removing a model class means editing
 * the set, the schema map and every dispatch chain together, because each one lists the classes
 * separately by hand.
 */
package io.realm;

import android.util.JsonReader;

import br.com.norrorex.makaduevento.data.model.backendDTO.response.InstitutionDTO;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.MediaDTOLocal;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.WhiteLabelDTO;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.chat.ChatItemDTOLocal;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.chat.ChatMessageDTOLocal;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.comment.CommentDTOLocal;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.MediaTypeDTOLocal;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.discussionForum.PostLocal;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.eventRating.EventRatingQuestionDTOLocal;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.AuthorDTOLocal;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.InstitutionDTOLocal;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperLocal;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PresenterDTOLocal;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SimpleSpeakerDTOLocal;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDTOLocal;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDetailDTOLocal;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerEvent;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.sponsor.SponsorDTOLocal;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.RatingAnswersDTOLocal;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.RatingDTOLocal;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.ScheduleTalkLocal;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.TalkDetailLocal;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v2.RatingAnswersDTOLocal_V2;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v2.RatingDTOLocal_V2;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v2.TalkCategoryDTOLocal;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v2.TalkDTOLocal;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.RoleDTOLocal;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.SocialNetworkDTOLocal;
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal;
import br.com.norrorex.makaduevento.data.model.localStorage.EventDTOLocal;
import br.com.norrorex.makaduevento.data.model.localStorage.GeneralInfoDTOLocal;
import br.com.norrorex.makaduevento.data.model.localStorage.HamburguerLocal;
import br.com.norrorex.makaduevento.data.model.localStorage.NextTalkLocal;
import br.com.norrorex.makaduevento.data.model.localStorage.TimelineLocal;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marked as a Realm module by the annotation and extending RealmProxyMediator, whose per-class
 * operations each method below supplies by dispatching on the model class. Instances have no
 * fields of their own, and all state is the static MODEL_CLASSES set, so any number of instances
 * behave identically.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {
    /**
     * The fixed list of model classes this mediator accepts, returned as-is by getModelClasses. It
     * holds the 35 classes added in the static block below, and the same 35 classes are the keys
     * of getExpectedObjectSchemaInfoMap and the branches of each dispatch chain. Keep these lists
     * in step by hand.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static {
        // With an initial capacity of 35, a HashSet rounds the table up to 64 slots, whose resize
        // threshold at the default 0.75 load factor is 48, so all 35 adds fit without rehashing.
        // The raw HashSet type is assigned to the typed field below as an unchecked conversion.
        HashSet modelClasses = new HashSet(35);
        // The order of these adds has no effect on the set, because HashSet iteration order is
        // unspecified. Callers of getModelClasses must not rely on seeing classes in this
        // sequence. The dispatch chains are different: their order fixes how many comparisons each
        // class costs.
        modelClasses.add(ChatItemDTOLocal.class);
        modelClasses.add(ChatMessageDTOLocal.class);
        modelClasses.add(CommentDTOLocal.class);
        modelClasses.add(ContentLocal.class);
        modelClasses.add(MediaTypeDTOLocal.class);
        modelClasses.add(PostLocal.class);
        modelClasses.add(EventRatingQuestionDTOLocal.class);
        // InstitutionDTO here and InstitutionDTOLocal a few entries below are two distinct classes
        // from different packages. Each has its own proxy, its own schema entry and its own branch
        // in every chain, and they are never merged.
        modelClasses.add(InstitutionDTO.class);
        modelClasses.add(MediaDTOLocal.class);
        modelClasses.add(AuthorDTOLocal.class);
        modelClasses.add(InstitutionDTOLocal.class);
        modelClasses.add(PaperLocal.class);
        modelClasses.add(PresenterDTOLocal.class);
        // Three separate speaker classes follow, SimpleSpeakerDTOLocal, SpeakerDetailDTOLocal and
        // SpeakerDTOLocal, and then SpeakerEvent. Set membership uses Class equality, so none of
        // them stands in for another despite the similar names.
        modelClasses.add(SimpleSpeakerDTOLocal.class);
        modelClasses.add(SpeakerDetailDTOLocal.class);
        modelClasses.add(SpeakerDTOLocal.class);
        modelClasses.add(SpeakerEvent.class);
        modelClasses.add(SponsorDTOLocal.class);
        // The v1 rating pair here and the RatingAnswersDTOLocal_V2 and RatingDTOLocal_V2 pair
        // below come from different packages and are independent entries. A v1 object never
        // matches a V2 branch, and the reverse also holds.
        modelClasses.add(RatingAnswersDTOLocal.class);
        modelClasses.add(RatingDTOLocal.class);
        modelClasses.add(ScheduleTalkLocal.class);
        modelClasses.add(TalkDetailLocal.class);
        modelClasses.add(RatingAnswersDTOLocal_V2.class);
        modelClasses.add(RatingDTOLocal_V2.class);
        modelClasses.add(TalkCategoryDTOLocal.class);
        modelClasses.add(TalkDTOLocal.class);
        modelClasses.add(RoleDTOLocal.class);
        modelClasses.add(SocialNetworkDTOLocal.class);
        modelClasses.add(UserLocal.class);
        modelClasses.add(WhiteLabelDTO.class);
        // The last five entries come from the localStorage package rather than the backend
        // response packages. Every method in this class treats them exactly like the others.
        modelClasses.add(EventDTOLocal.class);
        modelClasses.add(GeneralInfoDTOLocal.class);
        modelClasses.add(HamburguerLocal.class);
        modelClasses.add(NextTalkLocal.class);
        modelClasses.add(TimelineLocal.class);
        // The unmodifiable view makes add, remove and clear on the published set throw
        // UnsupportedOperationException. The backing HashSet is referenced only inside this block,
        // so after class initialization the 35 members cannot change through any path.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map from each model class to the schema description its proxy reports, one
     * entry per class in MODEL_CLASSES. Each call constructs a new HashMap and asks every proxy
     * again. A caller may therefore modify the returned map without affecting later calls or the
     * static set.
     */
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized at 35 for the same reason as the set: a 64-slot table with a threshold of 48 holds
        // all 35 puts without resizing.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(35);
        // Keys are the model classes, and values come from the static getExpectedObjectSchemaInfo
        // of the proxy named after that class's full package path. The key and the proxy on each
        // line must describe the same class.
        infoMap.put(ChatItemDTOLocal.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatItemDTOLocalRealmProxy.getExpectedObjectSchemaInfo());
        // Nothing is cached between invocations of this method, so every proxy's
        // getExpectedObjectSchemaInfo runs again on each call.
        infoMap.put(ChatMessageDTOLocal.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatMessageDTOLocalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CommentDTOLocal.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_comment_CommentDTOLocalRealmProxy.getExpectedObjectSchemaInfo());
        // ContentLocal and MediaTypeDTOLocal share the content subpackage, which shows up as the
        // content segment in both proxy names.
        infoMap.put(ContentLocal.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_content_ContentLocalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MediaTypeDTOLocal.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_content_MediaTypeDTOLocalRealmProxy.getExpectedObjectSchemaInfo());
        // The proxy name spells the discussionForum package segment in the same camel case as the
        // package itself.
        infoMap.put(PostLocal.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EventRatingQuestionDTOLocal.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_eventRating_EventRatingQuestionDTOLocalRealmProxy.getExpectedObjectSchemaInfo());
        // InstitutionDTO sits directly in the response package, so its proxy name has no
        // subpackage segment. InstitutionDTO and InstitutionDTOLocal therefore map to two
        // different proxies.
        infoMap.put(InstitutionDTO.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_InstitutionDTORealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MediaDTOLocal.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.getExpectedObjectSchemaInfo());
        // The four papers classes, AuthorDTOLocal, InstitutionDTOLocal, PaperLocal and
        // PresenterDTOLocal, occupy consecutive entries here and in every chain below.
        infoMap.put(AuthorDTOLocal.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_AuthorDTOLocalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InstitutionDTOLocal.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_InstitutionDTOLocalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PaperLocal.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PaperLocalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PresenterDTOLocal.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PresenterDTOLocalRealmProxy.getExpectedObjectSchemaInfo());
        // The speaker entries follow the same order as in MODEL_CLASSES: simple, detail, plain,
        // then SpeakerEvent.
        infoMap.put(SimpleSpeakerDTOLocal.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SimpleSpeakerDTOLocalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SpeakerDetailDTOLocal.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDetailDTOLocalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SpeakerDTOLocal.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDTOLocalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SpeakerEvent.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerEventRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SponsorDTOLocal.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_sponsor_SponsorDTOLocalRealmProxy.getExpectedObjectSchemaInfo());
        // The talk_v1 segment in the proxy name marks the v1 package. The v2 entries begin four
        // puts later with talk_v2.
        infoMap.put(RatingAnswersDTOLocal.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingAnswersDTOLocalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RatingDTOLocal.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingDTOLocalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ScheduleTalkLocal.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_ScheduleTalkLocalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TalkDetailLocal.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_TalkDetailLocalRealmProxy.getExpectedObjectSchemaInfo());
        // The V2 classes keep their underscore suffix in the proxy name, giving
        // RatingAnswersDTOLocal_V2RealmProxy. Pairing a V2 key with a v1 proxy here would put the
        // wrong schema under that class.
        infoMap.put(RatingAnswersDTOLocal_V2.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingAnswersDTOLocal_V2RealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RatingDTOLocal_V2.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingDTOLocal_V2RealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TalkCategoryDTOLocal.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkCategoryDTOLocalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TalkDTOLocal.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkDTOLocalRealmProxy.getExpectedObjectSchemaInfo());
        // The user package contributes three classes, RoleDTOLocal, SocialNetworkDTOLocal and
        // UserLocal, each with its own schema entry.
        infoMap.put(RoleDTOLocal.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_user_RoleDTOLocalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SocialNetworkDTOLocal.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_user_SocialNetworkDTOLocalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserLocal.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_user_UserLocalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(WhiteLabelDTO.class, br_com_norrorex_makaduevento_data_model_backendDTO_response_WhiteLabelDTORealmProxy.getExpectedObjectSchemaInfo());
        // From here on the keys are the localStorage classes, and their proxies carry the
        // localStorage path segment.
        infoMap.put(EventDTOLocal.class, br_com_norrorex_makaduevento_data_model_localStorage_EventDTOLocalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GeneralInfoDTOLocal.class, br_com_norrorex_makaduevento_data_model_localStorage_GeneralInfoDTOLocalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(HamburguerLocal.class, br_com_norrorex_makaduevento_data_model_localStorage_HamburguerLocalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NextTalkLocal.class, br_com_norrorex_makaduevento_data_model_localStorage_NextTalkLocalRealmProxy.getExpectedObjectSchemaInfo());
        // This is the last of the 35 puts. HashMap.put replaces the value on a duplicate key, so a
        // class listed twice would keep only its later value and leave one fewer entry than
        // MODEL_CLASSES.
        infoMap.put(TimelineLocal.class, br_com_norrorex_makaduevento_data_model_localStorage_TimelineLocalRealmProxy.getExpectedObjectSchemaInfo());
        // The mutable map itself is handed to the caller, and this class keeps no reference to it.
        return infoMap;
    }

    /**
     * Returns the column description for one model class against the given OsSchemaInfo by
     * delegating to the static createColumnInfo of that class's proxy. The schemaInfo is passed
     * through unchanged; this method adds only the class check and the dispatch.
     */
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // clazz is validated through the inherited checkClass before any comparison. A null clazz
        // would otherwise reach clazz.equals and throw a NullPointerException there.
        checkClass(clazz);
        // The tests run top to bottom with Class.equals, which is identity for Class objects, so
        // only the exact model class matches and a subclass of a listed class falls through to the
        // throw. The cost grows with position: ChatItemDTOLocal matches on the first test and
        // TimelineLocal on the 35th.
        if (clazz.equals(ChatItemDTOLocal.class)) {
            // copyOrUpdate later casts the schema column info for this class to
            // ChatItemDTOLocalColumnInfo, the column-info type nested in this same proxy.
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatItemDTOLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        // Every if returns, so the chain needs no else, and control reaches the next test only
        // when the previous class did not match.
        if (clazz.equals(ChatMessageDTOLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatMessageDTOLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CommentDTOLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_comment_CommentDTOLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        // This is the fourth test. The Class<? extends RealmModel> bound ensures only model-typed
        // classes compile as arguments, but it does not ensure they appear in this list.
        if (clazz.equals(ContentLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_content_ContentLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MediaTypeDTOLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_content_MediaTypeDTOLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        // PostLocal is the sixth test, so finding its column description costs six equals calls.
        if (clazz.equals(PostLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(EventRatingQuestionDTOLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_eventRating_EventRatingQuestionDTOLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        // This is the eighth test. An InstitutionDTOLocal argument does not stop here, because
        // Class equality is exact, and it continues to the eleventh test.
        if (clazz.equals(InstitutionDTO.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_InstitutionDTORealmProxy.createColumnInfo(schemaInfo);
        }
        // MediaDTOLocal, the ninth test, sits in the response package root alongside
        // InstitutionDTO and WhiteLabelDTO.
        if (clazz.equals(MediaDTOLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AuthorDTOLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_AuthorDTOLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        // InstitutionDTOLocal, the eleventh test, is the papers-package class, not the
        // InstitutionDTO tested above.
        if (clazz.equals(InstitutionDTOLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_InstitutionDTOLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PaperLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PaperLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PresenterDTOLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PresenterDTOLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(SimpleSpeakerDTOLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SimpleSpeakerDTOLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(SpeakerDetailDTOLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDetailDTOLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        // SpeakerDTOLocal is tested after SpeakerDetailDTOLocal. Because matching is exact, the
        // order between these similarly named classes does not change which branch wins; it
        // changes only the comparison count, sixteen for this one.
        if (clazz.equals(SpeakerDTOLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDTOLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        // SpeakerEvent, the seventeenth test, is the only speaker class without a DTO or Local
        // suffix, yet its proxy follows the same naming pattern.
        if (clazz.equals(SpeakerEvent.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerEventRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(SponsorDTOLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_sponsor_SponsorDTOLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        // RatingAnswersDTOLocal, the nineteenth test, is the v1 answers class. Its V2 counterpart
        // is matched at the 23rd.
        if (clazz.equals(RatingAnswersDTOLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingAnswersDTOLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RatingDTOLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingDTOLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ScheduleTalkLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_ScheduleTalkLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(TalkDetailLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_TalkDetailLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        // The 23rd test is the V2 answers class, which is distinct from the v1
        // RatingAnswersDTOLocal matched at the 19th.
        if (clazz.equals(RatingAnswersDTOLocal_V2.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingAnswersDTOLocal_V2RealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RatingDTOLocal_V2.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingDTOLocal_V2RealmProxy.createColumnInfo(schemaInfo);
        }
        // TalkCategoryDTOLocal and TalkDTOLocal, the 25th and 26th tests, are the v2 talk classes.
        // The v1 talk types are ScheduleTalkLocal and TalkDetailLocal.
        if (clazz.equals(TalkCategoryDTOLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkCategoryDTOLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(TalkDTOLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkDTOLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RoleDTOLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_user_RoleDTOLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(SocialNetworkDTOLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_user_SocialNetworkDTOLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        // UserLocal is the 29th test, so 28 equals calls fail before it matches.
        if (clazz.equals(UserLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_user_UserLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(WhiteLabelDTO.class)) {
            return br_com_norrorex_makaduevento_data_model_backendDTO_response_WhiteLabelDTORealmProxy.createColumnInfo(schemaInfo);
        }
        // EventDTOLocal, the 31st test, is the first of the five localStorage classes.
        if (clazz.equals(EventDTOLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_localStorage_EventDTOLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(GeneralInfoDTOLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_localStorage_GeneralInfoDTOLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(HamburguerLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_localStorage_HamburguerLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(NextTalkLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_localStorage_NextTalkLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        // This is the final test. A class that passed checkClass and is still unmatched here has
        // no proxy wired into this mediator.
        if (clazz.equals(TimelineLocal.class)) {
            return br_com_norrorex_makaduevento_data_model_localStorage_TimelineLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        // getMissingProxyClassException returns the exception rather than throwing it, so the
        // throw keyword here is what ends the call. An unmatched class therefore never yields a
        // return value.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps a model class to a fixed name string, using the same checked, ordered chain as
     * createColumnInfo. Each literal is the class's simple name as written in its import, with no
     * package prefix; for example, UserLocal.class gives "UserLocal".
     */
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The check comes first, so an argument rejected by checkClass never reaches the string
        // table.
        checkClass(clazz);
        if (clazz.equals(ChatItemDTOLocal.class)) {
            // The literals are not computed from clazz.getSimpleName(). Renaming a model class
            // without editing its literal here would make the two disagree.
            return "ChatItemDTOLocal";
        }
        if (clazz.equals(ChatMessageDTOLocal.class)) {
            // The returns are string constants, so repeated calls for the same class return the
            // same interned String instance.
            return "ChatMessageDTOLocal";
        }
        if (clazz.equals(CommentDTOLocal.class)) {
            return "CommentDTOLocal";
        }
        if (clazz.equals(ContentLocal.class)) {
            // The result is the plain class name "ContentLocal"; the content package is not part
            // of it.
            return "ContentLocal";
        }
        if (clazz.equals(MediaTypeDTOLocal.class)) {
            return "MediaTypeDTOLocal";
        }
        if (clazz.equals(PostLocal.class)) {
            // Package information is dropped, so PostLocal from the discussionForum package yields
            // just "PostLocal".
            return "PostLocal";
        }
        if (clazz.equals(EventRatingQuestionDTOLocal.class)) {
            return "EventRatingQuestionDTOLocal";
        }
        if (clazz.equals(InstitutionDTO.class)) {
            // "InstitutionDTO" and "InstitutionDTOLocal" differ only by suffix. All 35 literals in
            // this method are distinct, so no two classes share a name here.
            return "InstitutionDTO";
        }
        if (clazz.equals(MediaDTOLocal.class)) {
            return "MediaDTOLocal";
        }
        if (clazz.equals(AuthorDTOLocal.class)) {
            // The four papers classes yield "AuthorDTOLocal", "InstitutionDTOLocal", "PaperLocal"
            // and "PresenterDTOLocal" on consecutive branches.
            return "AuthorDTOLocal";
        }
        if (clazz.equals(InstitutionDTOLocal.class)) {
            return "InstitutionDTOLocal";
        }
        if (clazz.equals(PaperLocal.class)) {
            return "PaperLocal";
        }
        if (clazz.equals(PresenterDTOLocal.class)) {
            return "PresenterDTOLocal";
        }
        if (clazz.equals(SimpleSpeakerDTOLocal.class)) {
            // Three speaker strings share the "DTOLocal" ending but differ in prefix, so an exact
            // string comparison tells them apart.
            return "SimpleSpeakerDTOLocal";
        }
        if (clazz.equals(SpeakerDetailDTOLocal.class)) {
            return "SpeakerDetailDTOLocal";
        }
        if (clazz.equals(SpeakerDTOLocal.class)) {
            return "SpeakerDTOLocal";
        }
        if (clazz.equals(SpeakerEvent.class)) {
            // "SpeakerEvent" has no suffix, matching its class name exactly.
            return "SpeakerEvent";
        }
        if (clazz.equals(SponsorDTOLocal.class)) {
            return "SponsorDTOLocal";
        }
        if (clazz.equals(RatingAnswersDTOLocal.class)) {
            return "RatingAnswersDTOLocal";
        }
        if (clazz.equals(RatingDTOLocal.class)) {
            // "RatingDTOLocal" is the v1 name; the V2 counterpart ends in "_V2".
            return "RatingDTOLocal";
        }
        if (clazz.equals(ScheduleTalkLocal.class)) {
            return "ScheduleTalkLocal";
        }
        if (clazz.equals(TalkDetailLocal.class)) {
            return "TalkDetailLocal";
        }
        if (clazz.equals(RatingAnswersDTOLocal_V2.class)) {
            // The V2 suffix is part of the string, so "RatingAnswersDTOLocal_V2" and the v1
            // "RatingAnswersDTOLocal" are separate names.
            return "RatingAnswersDTOLocal_V2";
        }
        if (clazz.equals(RatingDTOLocal_V2.class)) {
            return "RatingDTOLocal_V2";
        }
        if (clazz.equals(TalkCategoryDTOLocal.class)) {
            return "TalkCategoryDTOLocal";
        }
        if (clazz.equals(TalkDTOLocal.class)) {
            return "TalkDTOLocal";
        }
        if (clazz.equals(RoleDTOLocal.class)) {
            return "RoleDTOLocal";
        }
        if (clazz.equals(SocialNetworkDTOLocal.class)) {
            return "SocialNetworkDTOLocal";
        }
        if (clazz.equals(UserLocal.class)) {
            return "UserLocal";
        }
        if (clazz.equals(WhiteLabelDTO.class)) {
            // "WhiteLabelDTO" keeps the DTO ending without Local, just as the class name does.
            return "WhiteLabelDTO";
        }
        if (clazz.equals(EventDTOLocal.class)) {
            return "EventDTOLocal";
        }
        if (clazz.equals(GeneralInfoDTOLocal.class)) {
            return "GeneralInfoDTOLocal";
        }
        if (clazz.equals(HamburguerLocal.class)) {
            // The literal keeps the class's spelling, HamburguerLocal, character for character.
            return "HamburguerLocal";
        }
        if (clazz.equals(NextTalkLocal.class)) {
            return "NextTalkLocal";
        }
        if (clazz.equals(TimelineLocal.class)) {
            // This is the last of the 35 distinct literals.
            return "TimelineLocal";
        }
        // There is no fallback string, so any unlisted class ends in the thrown exception.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates an empty proxy of the requested class bound to the given realm, row and column info.
     * These binding values are placed in BaseRealm's object context before the constructor runs
     * and removed afterwards, so they are available while the proxy is built. baseRealm arrives as
     * Object and is cast to BaseRealm when it is handed to the context.
     */
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context comes from BaseRealm.objectContext, and this call both sets and clears it,
        // so nothing stored in it outlives the call.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        try {
            // This set runs before checkClass and before any comparison. The BaseRealm cast also
            // happens here, so a baseRealm of another type throws ClassCastException, and the
            // finally block still runs clear.
            context.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Unlike the other methods, validation comes after the set, so a failed check still
            // passes through the finally block and clears the context.
            checkClass(clazz);
            if (clazz.equals(ChatItemDTOLocal.class)) {
                // clazz.cast checks at run time that the new proxy is an instance of clazz and
                // returns it typed as E. This only succeeds because the proxy type is a subtype of
                // ChatItemDTOLocal.
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatItemDTOLocalRealmProxy());
            }
            if (clazz.equals(ChatMessageDTOLocal.class)) {
                // Each matching branch constructs a new proxy, so two calls with the same row
                // return two distinct objects.
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatMessageDTOLocalRealmProxy());
            }
            if (clazz.equals(CommentDTOLocal.class)) {
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_comment_CommentDTOLocalRealmProxy());
            }
            if (clazz.equals(ContentLocal.class)) {
                // The return happens inside the try, so the context is cleared after the proxy is
                // created and before the caller receives it.
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_content_ContentLocalRealmProxy());
            }
            if (clazz.equals(MediaTypeDTOLocal.class)) {
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_content_MediaTypeDTOLocalRealmProxy());
            }
            if (clazz.equals(PostLocal.class)) {
                // If a constructor throws, the exception propagates out of the try, and the
                // finally block clears the context before the caller sees it.
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy());
            }
            if (clazz.equals(EventRatingQuestionDTOLocal.class)) {
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_eventRating_EventRatingQuestionDTOLocalRealmProxy());
            }
            if (clazz.equals(InstitutionDTO.class)) {
                // The proxy constructors take no arguments. The row, column info,
                // acceptDefaultValue and excludeFields are passed on only by the context.set call
                // above.
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_InstitutionDTORealmProxy());
            }
            if (clazz.equals(MediaDTOLocal.class)) {
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy());
            }
            if (clazz.equals(AuthorDTOLocal.class)) {
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_AuthorDTOLocalRealmProxy());
            }
            if (clazz.equals(InstitutionDTOLocal.class)) {
                // InstitutionDTOLocal maps to the papers-package proxy; a request for
                // InstitutionDTO was already answered at the eighth test.
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_InstitutionDTOLocalRealmProxy());
            }
            if (clazz.equals(PaperLocal.class)) {
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PaperLocalRealmProxy());
            }
            if (clazz.equals(PresenterDTOLocal.class)) {
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PresenterDTOLocalRealmProxy());
            }
            if (clazz.equals(SimpleSpeakerDTOLocal.class)) {
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SimpleSpeakerDTOLocalRealmProxy());
            }
            if (clazz.equals(SpeakerDetailDTOLocal.class)) {
                // SpeakerDetailDTOLocal and SpeakerDTOLocal each get their own proxy type, and
                // neither is reused for the other.
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDetailDTOLocalRealmProxy());
            }
            if (clazz.equals(SpeakerDTOLocal.class)) {
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDTOLocalRealmProxy());
            }
            if (clazz.equals(SpeakerEvent.class)) {
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerEventRealmProxy());
            }
            if (clazz.equals(SponsorDTOLocal.class)) {
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_sponsor_SponsorDTOLocalRealmProxy());
            }
            if (clazz.equals(RatingAnswersDTOLocal.class)) {
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingAnswersDTOLocalRealmProxy());
            }
            if (clazz.equals(RatingDTOLocal.class)) {
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingDTOLocalRealmProxy());
            }
            if (clazz.equals(ScheduleTalkLocal.class)) {
                // clazz.cast returns the same object with a checked type, not a copy.
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_ScheduleTalkLocalRealmProxy());
            }
            if (clazz.equals(TalkDetailLocal.class)) {
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_TalkDetailLocalRealmProxy());
            }
            if (clazz.equals(RatingAnswersDTOLocal_V2.class)) {
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingAnswersDTOLocal_V2RealmProxy());
            }
            if (clazz.equals(RatingDTOLocal_V2.class)) {
                // The V2 rating proxies are built from their own V2 proxy types, never from the v1
                // ones.
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingDTOLocal_V2RealmProxy());
            }
            if (clazz.equals(TalkCategoryDTOLocal.class)) {
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkCategoryDTOLocalRealmProxy());
            }
            if (clazz.equals(TalkDTOLocal.class)) {
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkDTOLocalRealmProxy());
            }
            if (clazz.equals(RoleDTOLocal.class)) {
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_user_RoleDTOLocalRealmProxy());
            }
            if (clazz.equals(SocialNetworkDTOLocal.class)) {
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_user_SocialNetworkDTOLocalRealmProxy());
            }
            if (clazz.equals(UserLocal.class)) {
                // For UserLocal, the cost of a call is 29 comparisons plus one context set and one
                // clear.
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_user_UserLocalRealmProxy());
            }
            if (clazz.equals(WhiteLabelDTO.class)) {
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_backendDTO_response_WhiteLabelDTORealmProxy());
            }
            if (clazz.equals(EventDTOLocal.class)) {
                // The localStorage classes are constructed in the same way; the package difference
                // changes only the proxy's name.
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_localStorage_EventDTOLocalRealmProxy());
            }
            if (clazz.equals(GeneralInfoDTOLocal.class)) {
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_localStorage_GeneralInfoDTOLocalRealmProxy());
            }
            if (clazz.equals(HamburguerLocal.class)) {
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_localStorage_HamburguerLocalRealmProxy());
            }
            if (clazz.equals(NextTalkLocal.class)) {
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_localStorage_NextTalkLocalRealmProxy());
            }
            if (clazz.equals(TimelineLocal.class)) {
                // TimelineLocal, the last class, is reached after 34 failed comparisons.
                return clazz.cast(new br_com_norrorex_makaduevento_data_model_localStorage_TimelineLocalRealmProxy());
            }
            // This throw is inside the try, so the finally block clears the context on this path
            // as well.
            throw getMissingProxyClassException(clazz);
        } finally {
            // This runs on every exit: each return, the missing-class throw, and any exception
            // from the cast, checkClass or a constructor. The context therefore never keeps this
            // call's realm, row or column info.
            context.clear();
        }
    }

    /**
     * Every call returns the same unmodifiable set instance. Callers may share it, but any attempt
     * to modify it throws.
     */
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies a model object into the realm, or hands it on for updating when update is true, by
     * calling copyOrUpdate on its class's proxy together with that class's column info from the
     * realm schema. The update flag, cache and flags are passed through untouched, and the proxy's
     * result is cast back to E.
     */
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Holds the model class used for dispatch, which differs from obj.getClass() whenever obj
        // is a proxy.
        Class superClass;
        // This is the same reference as obj, typed as RealmModel so that each branch can cast it
        // to its concrete model class.
        RealmModel realmModel = obj;
        // A proxy's runtime class is the proxy type, a direct subclass of the model class, so
        // getSuperclass recovers the model class. For example, a UserLocal proxy object reports
        // the UserLocal proxy as its class and UserLocal.class as its superclass.
        if (obj instanceof RealmObjectProxy) {
            superClass = obj.getClass().getSuperclass();
        } else {
            // A plain model object is already of the model class itself. A null obj fails the
            // instanceof test and then throws NullPointerException here at getClass.
            superClass = realmModel.getClass();
        }
        // There is no checkClass call here. Dispatch relies on the recovered class, and an
        // unlisted one reaches the final else.
        if (superClass.equals(ChatItemDTOLocal.class)) {
            // Column info is looked up from realm.getSchema() on every call and cast to the
            // proxy's ChatItemDTOLocalColumnInfo. The object is cast to ChatItemDTOLocal, which
            // holds for both a proxy and a plain instance, and the proxy's result passes through
            // superClass.cast and then an unchecked cast to E.
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatItemDTOLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatItemDTOLocalRealmProxy.ChatItemDTOLocalColumnInfo) realm.getSchema().getColumnInfo(ChatItemDTOLocal.class), (ChatItemDTOLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(ChatMessageDTOLocal.class)) {
            // Each branch takes its column info from the schema of the same realm it passes to the
            // proxy, so the column info and the target realm always come from the one Realm
            // argument.
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatMessageDTOLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatMessageDTOLocalRealmProxy.ChatMessageDTOLocalColumnInfo) realm.getSchema().getColumnInfo(ChatMessageDTOLocal.class), (ChatMessageDTOLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(CommentDTOLocal.class)) {
            // This method reads none of update, cache or flags; all three go straight to the
            // CommentDTOLocal proxy.
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_comment_CommentDTOLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_comment_CommentDTOLocalRealmProxy.CommentDTOLocalColumnInfo) realm.getSchema().getColumnInfo(CommentDTOLocal.class), (CommentDTOLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(ContentLocal.class)) {
            // The cast of realmModel to ContentLocal cannot fail here, because superClass equals
            // ContentLocal and realmModel is either a ContentLocal or a proxy subclass of it.
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_content_ContentLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_content_ContentLocalRealmProxy.ContentLocalColumnInfo) realm.getSchema().getColumnInfo(ContentLocal.class), (ContentLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(MediaTypeDTOLocal.class)) {
            // superClass.cast checks at run time that the proxy's result is a MediaTypeDTOLocal
            // before the unchecked cast to E.
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_content_MediaTypeDTOLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_content_MediaTypeDTOLocalRealmProxy.MediaTypeDTOLocalColumnInfo) realm.getSchema().getColumnInfo(MediaTypeDTOLocal.class), (MediaTypeDTOLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(PostLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy.PostLocalColumnInfo) realm.getSchema().getColumnInfo(PostLocal.class), (PostLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(EventRatingQuestionDTOLocal.class)) {
            // The column-info lookup uses the literal EventRatingQuestionDTOLocal.class rather
            // than superClass. The two are equal on this branch, so both name the same schema
            // entry.
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_eventRating_EventRatingQuestionDTOLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_eventRating_EventRatingQuestionDTOLocalRealmProxy.EventRatingQuestionDTOLocalColumnInfo) realm.getSchema().getColumnInfo(EventRatingQuestionDTOLocal.class), (EventRatingQuestionDTOLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(InstitutionDTO.class)) {
            // InstitutionDTO uses InstitutionDTOColumnInfo, while InstitutionDTOLocal below uses
            // InstitutionDTOLocalColumnInfo from the papers proxy.
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_InstitutionDTORealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_InstitutionDTORealmProxy.InstitutionDTOColumnInfo) realm.getSchema().getColumnInfo(InstitutionDTO.class), (InstitutionDTO) realmModel, update, cache, flags));
        } else if (superClass.equals(MediaDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.MediaDTOLocalColumnInfo) realm.getSchema().getColumnInfo(MediaDTOLocal.class), (MediaDTOLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(AuthorDTOLocal.class)) {
            // AuthorDTOLocal is the tenth test, and objects of all four papers classes are
            // resolved in this consecutive block.
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_AuthorDTOLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_AuthorDTOLocalRealmProxy.AuthorDTOLocalColumnInfo) realm.getSchema().getColumnInfo(AuthorDTOLocal.class), (AuthorDTOLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(InstitutionDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_InstitutionDTOLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_InstitutionDTOLocalRealmProxy.InstitutionDTOLocalColumnInfo) realm.getSchema().getColumnInfo(InstitutionDTOLocal.class), (InstitutionDTOLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(PaperLocal.class)) {
            // There is one schema lookup per call, even when many PaperLocal objects are copied
            // one after another.
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PaperLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PaperLocalRealmProxy.PaperLocalColumnInfo) realm.getSchema().getColumnInfo(PaperLocal.class), (PaperLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(PresenterDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PresenterDTOLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PresenterDTOLocalRealmProxy.PresenterDTOLocalColumnInfo) realm.getSchema().getColumnInfo(PresenterDTOLocal.class), (PresenterDTOLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(SimpleSpeakerDTOLocal.class)) {
            // The simple-speaker proxy receives SimpleSpeakerDTOLocalColumnInfo, not the column
            // info of either other speaker class.
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SimpleSpeakerDTOLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SimpleSpeakerDTOLocalRealmProxy.SimpleSpeakerDTOLocalColumnInfo) realm.getSchema().getColumnInfo(SimpleSpeakerDTOLocal.class), (SimpleSpeakerDTOLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(SpeakerDetailDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDetailDTOLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDetailDTOLocalRealmProxy.SpeakerDetailDTOLocalColumnInfo) realm.getSchema().getColumnInfo(SpeakerDetailDTOLocal.class), (SpeakerDetailDTOLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(SpeakerDTOLocal.class)) {
            // On this branch, as on every other, the object cast, the column-info subtype and the
            // schema key all name the same class, here SpeakerDTOLocal.
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDTOLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDTOLocalRealmProxy.SpeakerDTOLocalColumnInfo) realm.getSchema().getColumnInfo(SpeakerDTOLocal.class), (SpeakerDTOLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(SpeakerEvent.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerEventRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerEventRealmProxy.SpeakerEventColumnInfo) realm.getSchema().getColumnInfo(SpeakerEvent.class), (SpeakerEvent) realmModel, update, cache, flags));
        } else if (superClass.equals(SponsorDTOLocal.class)) {
            // SponsorDTOLocal, the eighteenth test, passes on the same six arguments as every
            // other branch.
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_sponsor_SponsorDTOLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_sponsor_SponsorDTOLocalRealmProxy.SponsorDTOLocalColumnInfo) realm.getSchema().getColumnInfo(SponsorDTOLocal.class), (SponsorDTOLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(RatingAnswersDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingAnswersDTOLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingAnswersDTOLocalRealmProxy.RatingAnswersDTOLocalColumnInfo) realm.getSchema().getColumnInfo(RatingAnswersDTOLocal.class), (RatingAnswersDTOLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(RatingDTOLocal.class)) {
            // The v1 RatingDTOLocal pairs with RatingDTOLocalColumnInfo from the talk_v1 proxy.
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingDTOLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingDTOLocalRealmProxy.RatingDTOLocalColumnInfo) realm.getSchema().getColumnInfo(RatingDTOLocal.class), (RatingDTOLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(ScheduleTalkLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_ScheduleTalkLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_ScheduleTalkLocalRealmProxy.ScheduleTalkLocalColumnInfo) realm.getSchema().getColumnInfo(ScheduleTalkLocal.class), (ScheduleTalkLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(TalkDetailLocal.class)) {
            // TalkDetailLocal is matched at the 22nd test.
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_TalkDetailLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_TalkDetailLocalRealmProxy.TalkDetailLocalColumnInfo) realm.getSchema().getColumnInfo(TalkDetailLocal.class), (TalkDetailLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(RatingAnswersDTOLocal_V2.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingAnswersDTOLocal_V2RealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingAnswersDTOLocal_V2RealmProxy.RatingAnswersDTOLocal_V2ColumnInfo) realm.getSchema().getColumnInfo(RatingAnswersDTOLocal_V2.class), (RatingAnswersDTOLocal_V2) realmModel, update, cache, flags));
        } else if (superClass.equals(RatingDTOLocal_V2.class)) {
            // For RatingDTOLocal_V2 the column-info type is RatingDTOLocal_V2ColumnInfo, nested in
            // the V2 proxy; the v1 RatingDTOLocalColumnInfo is a different type.
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingDTOLocal_V2RealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingDTOLocal_V2RealmProxy.RatingDTOLocal_V2ColumnInfo) realm.getSchema().getColumnInfo(RatingDTOLocal_V2.class), (RatingDTOLocal_V2) realmModel, update, cache, flags));
        } else if (superClass.equals(TalkCategoryDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkCategoryDTOLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkCategoryDTOLocalRealmProxy.TalkCategoryDTOLocalColumnInfo) realm.getSchema().getColumnInfo(TalkCategoryDTOLocal.class), (TalkCategoryDTOLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(TalkDTOLocal.class)) {
            // TalkDTOLocal, the v2 talk class, is matched at the 26th test.
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkDTOLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkDTOLocalRealmProxy.TalkDTOLocalColumnInfo) realm.getSchema().getColumnInfo(TalkDTOLocal.class), (TalkDTOLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(RoleDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_user_RoleDTOLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_user_RoleDTOLocalRealmProxy.RoleDTOLocalColumnInfo) realm.getSchema().getColumnInfo(RoleDTOLocal.class), (RoleDTOLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(SocialNetworkDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_user_SocialNetworkDTOLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_user_SocialNetworkDTOLocalRealmProxy.SocialNetworkDTOLocalColumnInfo) realm.getSchema().getColumnInfo(SocialNetworkDTOLocal.class), (SocialNetworkDTOLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(UserLocal.class)) {
            // The cache map supplied by the caller reaches the UserLocal proxy unchanged.
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_user_UserLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_user_UserLocalRealmProxy.UserLocalColumnInfo) realm.getSchema().getColumnInfo(UserLocal.class), (UserLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(WhiteLabelDTO.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_WhiteLabelDTORealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_backendDTO_response_WhiteLabelDTORealmProxy.WhiteLabelDTOColumnInfo) realm.getSchema().getColumnInfo(WhiteLabelDTO.class), (WhiteLabelDTO) realmModel, update, cache, flags));
        } else if (superClass.equals(EventDTOLocal.class)) {
            // EventDTOLocal is the first localStorage branch.
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_localStorage_EventDTOLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_localStorage_EventDTOLocalRealmProxy.EventDTOLocalColumnInfo) realm.getSchema().getColumnInfo(EventDTOLocal.class), (EventDTOLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(GeneralInfoDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_localStorage_GeneralInfoDTOLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_localStorage_GeneralInfoDTOLocalRealmProxy.GeneralInfoDTOLocalColumnInfo) realm.getSchema().getColumnInfo(GeneralInfoDTOLocal.class), (GeneralInfoDTOLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(HamburguerLocal.class)) {
            // HamburguerLocal pairs with HamburguerLocalColumnInfo.
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_localStorage_HamburguerLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_localStorage_HamburguerLocalRealmProxy.HamburguerLocalColumnInfo) realm.getSchema().getColumnInfo(HamburguerLocal.class), (HamburguerLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(NextTalkLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_localStorage_NextTalkLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_localStorage_NextTalkLocalRealmProxy.NextTalkLocalColumnInfo) realm.getSchema().getColumnInfo(NextTalkLocal.class), (NextTalkLocal) realmModel, update, cache, flags));
        } else if (superClass.equals(TimelineLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_localStorage_TimelineLocalRealmProxy.copyOrUpdate(realm, (br_com_norrorex_makaduevento_data_model_localStorage_TimelineLocalRealmProxy.TimelineLocalColumnInfo) realm.getSchema().getColumnInfo(TimelineLocal.class), (TimelineLocal) realmModel, update, cache, flags));
        } else {
            // The exception is built from the recovered model class, so for a proxy object it
            // names the model class rather than the proxy type.
            throw getMissingProxyClassException(superClass);
        }
    }

    /**
     * Inserts one object through its proxy's static insert and passes the caller's cache map along
     * unchanged, so a caller inserting several objects can share one map. Nothing is returned.
     */
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Class superClass;
        // The model class is recovered the same way as in copyOrUpdate: a proxy yields its
        // superclass, and a plain object yields its own class.
        if (object instanceof RealmObjectProxy) {
            superClass = object.getClass().getSuperclass();
        } else {
            superClass = object.getClass();
        }
        // As in copyOrUpdate there is no checkClass, so any object whose recovered class is not
        // among the 35 reaches the throw.
        if (superClass.equals(ChatItemDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatItemDTOLocalRealmProxy.insert(realm, (ChatItemDTOLocal) object, cache);
        } else if (superClass.equals(ChatMessageDTOLocal.class)) {
            // The object is cast to the matched class, and the proxy's static insert receives the
            // realm, the typed object and the caller's cache.
            br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatMessageDTOLocalRealmProxy.insert(realm, (ChatMessageDTOLocal) object, cache);
        } else if (superClass.equals(CommentDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_comment_CommentDTOLocalRealmProxy.insert(realm, (CommentDTOLocal) object, cache);
        } else if (superClass.equals(ContentLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_content_ContentLocalRealmProxy.insert(realm, (ContentLocal) object, cache);
        } else if (superClass.equals(MediaTypeDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_content_MediaTypeDTOLocalRealmProxy.insert(realm, (MediaTypeDTOLocal) object, cache);
        } else if (superClass.equals(PostLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy.insert(realm, (PostLocal) object, cache);
        } else if (superClass.equals(EventRatingQuestionDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_eventRating_EventRatingQuestionDTOLocalRealmProxy.insert(realm, (EventRatingQuestionDTOLocal) object, cache);
        } else if (superClass.equals(InstitutionDTO.class)) {
            // An InstitutionDTO goes to the InstitutionDTO proxy's insert, while an
            // InstitutionDTOLocal object continues down to the papers-package branch.
            br_com_norrorex_makaduevento_data_model_backendDTO_response_InstitutionDTORealmProxy.insert(realm, (InstitutionDTO) object, cache);
        } else if (superClass.equals(MediaDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.insert(realm, (MediaDTOLocal) object, cache);
        } else if (superClass.equals(AuthorDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_AuthorDTOLocalRealmProxy.insert(realm, (AuthorDTOLocal) object, cache);
        } else if (superClass.equals(InstitutionDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_InstitutionDTOLocalRealmProxy.insert(realm, (InstitutionDTOLocal) object, cache);
        } else if (superClass.equals(PaperLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PaperLocalRealmProxy.insert(realm, (PaperLocal) object, cache);
        } else if (superClass.equals(PresenterDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PresenterDTOLocalRealmProxy.insert(realm, (PresenterDTOLocal) object, cache);
        } else if (superClass.equals(SimpleSpeakerDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SimpleSpeakerDTOLocalRealmProxy.insert(realm, (SimpleSpeakerDTOLocal) object, cache);
        } else if (superClass.equals(SpeakerDetailDTOLocal.class)) {
            // SpeakerDetailDTOLocal is matched at the fifteenth test.
            br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDetailDTOLocalRealmProxy.insert(realm, (SpeakerDetailDTOLocal) object, cache);
        } else if (superClass.equals(SpeakerDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDTOLocalRealmProxy.insert(realm, (SpeakerDTOLocal) object, cache);
        } else if (superClass.equals(SpeakerEvent.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerEventRealmProxy.insert(realm, (SpeakerEvent) object, cache);
        } else if (superClass.equals(SponsorDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_sponsor_SponsorDTOLocalRealmProxy.insert(realm, (SponsorDTOLocal) object, cache);
        } else if (superClass.equals(RatingAnswersDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingAnswersDTOLocalRealmProxy.insert(realm, (RatingAnswersDTOLocal) object, cache);
        } else if (superClass.equals(RatingDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingDTOLocalRealmProxy.insert(realm, (RatingDTOLocal) object, cache);
        } else if (superClass.equals(ScheduleTalkLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_ScheduleTalkLocalRealmProxy.insert(realm, (ScheduleTalkLocal) object, cache);
        } else if (superClass.equals(TalkDetailLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_TalkDetailLocalRealmProxy.insert(realm, (TalkDetailLocal) object, cache);
        } else if (superClass.equals(RatingAnswersDTOLocal_V2.class)) {
            // The V2 answers class goes to its own V2 proxy.
            br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingAnswersDTOLocal_V2RealmProxy.insert(realm, (RatingAnswersDTOLocal_V2) object, cache);
        } else if (superClass.equals(RatingDTOLocal_V2.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingDTOLocal_V2RealmProxy.insert(realm, (RatingDTOLocal_V2) object, cache);
        } else if (superClass.equals(TalkCategoryDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkCategoryDTOLocalRealmProxy.insert(realm, (TalkCategoryDTOLocal) object, cache);
        } else if (superClass.equals(TalkDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkDTOLocalRealmProxy.insert(realm, (TalkDTOLocal) object, cache);
        } else if (superClass.equals(RoleDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_user_RoleDTOLocalRealmProxy.insert(realm, (RoleDTOLocal) object, cache);
        } else if (superClass.equals(SocialNetworkDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_user_SocialNetworkDTOLocalRealmProxy.insert(realm, (SocialNetworkDTOLocal) object, cache);
        } else if (superClass.equals(UserLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_user_UserLocalRealmProxy.insert(realm, (UserLocal) object, cache);
        } else if (superClass.equals(WhiteLabelDTO.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_WhiteLabelDTORealmProxy.insert(realm, (WhiteLabelDTO) object, cache);
        } else if (superClass.equals(EventDTOLocal.class)) {
            // EventDTOLocal, the first localStorage class, is matched at the 31st test.
            br_com_norrorex_makaduevento_data_model_localStorage_EventDTOLocalRealmProxy.insert(realm, (EventDTOLocal) object, cache);
        } else if (superClass.equals(GeneralInfoDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_localStorage_GeneralInfoDTOLocalRealmProxy.insert(realm, (GeneralInfoDTOLocal) object, cache);
        } else if (superClass.equals(HamburguerLocal.class)) {
            br_com_norrorex_makaduevento_data_model_localStorage_HamburguerLocalRealmProxy.insert(realm, (HamburguerLocal) object, cache);
        } else if (superClass.equals(NextTalkLocal.class)) {
            br_com_norrorex_makaduevento_data_model_localStorage_NextTalkLocalRealmProxy.insert(realm, (NextTalkLocal) object, cache);
        } else if (superClass.equals(TimelineLocal.class)) {
            // TimelineLocal, the 35th test, is the last chance before the throw.
            br_com_norrorex_makaduevento_data_model_localStorage_TimelineLocalRealmProxy.insert(realm, (TimelineLocal) object, cache);
        } else {
            // Nothing is inserted for an unlisted class; the exception is thrown before any proxy
            // call.
            throw getMissingProxyClassException(superClass);
        }
    }

    /**
     * Inserts a whole collection by inspecting only its first element. That element is inserted on
     * its own, and then the partly used iterator is handed to the bulk insert of the same proxy.
     * For example, with three SpeakerDTOLocal objects, the first goes to insert(realm, object,
     * cache) and the iterator, with two left, goes to insert(realm, iterator, cache).
     */
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both stages, and its position after the first next() is what lets
        // the bulk call skip the element already inserted.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // A fresh cache is made per call with an initial capacity equal to the element count; for
        // example, three elements give a 4-slot table. The same map is passed to both the single
        // insert and the bulk insert.
        HashMap<RealmModel, Long> cache = new HashMap<>(objects.size());
        // An empty collection skips everything: there is no insert call and no exception, and the
        // cache is simply discarded.
        if (iterator.hasNext()) {
            RealmModel object = iterator.next();
            // The class of the first element alone selects both proxy calls, so later elements are
            // handed to this first class's bulk insert whatever their own class. A null first
            // element throws NullPointerException at getClass.
            Class clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
            if (clazz.equals(ChatItemDTOLocal.class)) {
                // The first element uses the single-object insert with the shared cache.
                br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatItemDTOLocalRealmProxy.insert(realm, (ChatItemDTOLocal) object, cache);
            } else if (clazz.equals(ChatMessageDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatMessageDTOLocalRealmProxy.insert(realm, (ChatMessageDTOLocal) object, cache);
            } else if (clazz.equals(CommentDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_comment_CommentDTOLocalRealmProxy.insert(realm, (CommentDTOLocal) object, cache);
            } else if (clazz.equals(ContentLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_content_ContentLocalRealmProxy.insert(realm, (ContentLocal) object, cache);
            } else if (clazz.equals(MediaTypeDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_content_MediaTypeDTOLocalRealmProxy.insert(realm, (MediaTypeDTOLocal) object, cache);
            } else if (clazz.equals(PostLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy.insert(realm, (PostLocal) object, cache);
            } else if (clazz.equals(EventRatingQuestionDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_eventRating_EventRatingQuestionDTOLocalRealmProxy.insert(realm, (EventRatingQuestionDTOLocal) object, cache);
            } else if (clazz.equals(InstitutionDTO.class)) {
                // InstitutionDTO is matched at the eighth test and goes to its own proxy's single
                // insert.
                br_com_norrorex_makaduevento_data_model_backendDTO_response_InstitutionDTORealmProxy.insert(realm, (InstitutionDTO) object, cache);
            } else if (clazz.equals(MediaDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.insert(realm, (MediaDTOLocal) object, cache);
            } else if (clazz.equals(AuthorDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_AuthorDTOLocalRealmProxy.insert(realm, (AuthorDTOLocal) object, cache);
            } else if (clazz.equals(InstitutionDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_InstitutionDTOLocalRealmProxy.insert(realm, (InstitutionDTOLocal) object, cache);
            } else if (clazz.equals(PaperLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PaperLocalRealmProxy.insert(realm, (PaperLocal) object, cache);
            } else if (clazz.equals(PresenterDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PresenterDTOLocalRealmProxy.insert(realm, (PresenterDTOLocal) object, cache);
            } else if (clazz.equals(SimpleSpeakerDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SimpleSpeakerDTOLocalRealmProxy.insert(realm, (SimpleSpeakerDTOLocal) object, cache);
            } else if (clazz.equals(SpeakerDetailDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDetailDTOLocalRealmProxy.insert(realm, (SpeakerDetailDTOLocal) object, cache);
            } else if (clazz.equals(SpeakerDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDTOLocalRealmProxy.insert(realm, (SpeakerDTOLocal) object, cache);
            } else if (clazz.equals(SpeakerEvent.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerEventRealmProxy.insert(realm, (SpeakerEvent) object, cache);
            } else if (clazz.equals(SponsorDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_sponsor_SponsorDTOLocalRealmProxy.insert(realm, (SponsorDTOLocal) object, cache);
            } else if (clazz.equals(RatingAnswersDTOLocal.class)) {
                // The v1 answers class takes this branch, and a V2 first element continues four
                // tests further.
                br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingAnswersDTOLocalRealmProxy.insert(realm, (RatingAnswersDTOLocal) object, cache);
            } else if (clazz.equals(RatingDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingDTOLocalRealmProxy.insert(realm, (RatingDTOLocal) object, cache);
            } else if (clazz.equals(ScheduleTalkLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_ScheduleTalkLocalRealmProxy.insert(realm, (ScheduleTalkLocal) object, cache);
            } else if (clazz.equals(TalkDetailLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_TalkDetailLocalRealmProxy.insert(realm, (TalkDetailLocal) object, cache);
            } else if (clazz.equals(RatingAnswersDTOLocal_V2.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingAnswersDTOLocal_V2RealmProxy.insert(realm, (RatingAnswersDTOLocal_V2) object, cache);
            } else if (clazz.equals(RatingDTOLocal_V2.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingDTOLocal_V2RealmProxy.insert(realm, (RatingDTOLocal_V2) object, cache);
            } else if (clazz.equals(TalkCategoryDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkCategoryDTOLocalRealmProxy.insert(realm, (TalkCategoryDTOLocal) object, cache);
            } else if (clazz.equals(TalkDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkDTOLocalRealmProxy.insert(realm, (TalkDTOLocal) object, cache);
            } else if (clazz.equals(RoleDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_user_RoleDTOLocalRealmProxy.insert(realm, (RoleDTOLocal) object, cache);
            } else if (clazz.equals(SocialNetworkDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_user_SocialNetworkDTOLocalRealmProxy.insert(realm, (SocialNetworkDTOLocal) object, cache);
            } else if (clazz.equals(UserLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_user_UserLocalRealmProxy.insert(realm, (UserLocal) object, cache);
            } else if (clazz.equals(WhiteLabelDTO.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_WhiteLabelDTORealmProxy.insert(realm, (WhiteLabelDTO) object, cache);
            } else if (clazz.equals(EventDTOLocal.class)) {
                // A localStorage first element such as EventDTOLocal is inserted here before the
                // rest go in bulk.
                br_com_norrorex_makaduevento_data_model_localStorage_EventDTOLocalRealmProxy.insert(realm, (EventDTOLocal) object, cache);
            } else if (clazz.equals(GeneralInfoDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_localStorage_GeneralInfoDTOLocalRealmProxy.insert(realm, (GeneralInfoDTOLocal) object, cache);
            } else if (clazz.equals(HamburguerLocal.class)) {
                br_com_norrorex_makaduevento_data_model_localStorage_HamburguerLocalRealmProxy.insert(realm, (HamburguerLocal) object, cache);
            } else if (clazz.equals(NextTalkLocal.class)) {
                br_com_norrorex_makaduevento_data_model_localStorage_NextTalkLocalRealmProxy.insert(realm, (NextTalkLocal) object, cache);
            } else if (clazz.equals(TimelineLocal.class)) {
                br_com_norrorex_makaduevento_data_model_localStorage_TimelineLocalRealmProxy.insert(realm, (TimelineLocal) object, cache);
            } else {
                // This is thrown before the iterator is touched again, so nothing is inserted for
                // a collection whose first element's class is unlisted.
                throw getMissingProxyClassException(clazz);
            }
            // With a single-element collection this test fails, and the method ends after the one
            // insert.
            if (iterator.hasNext()) {
                if (clazz.equals(ChatItemDTOLocal.class)) {
                    // The iterator is passed already advanced past the first element, so the bulk
                    // insert continues from the second element.
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatItemDTOLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ChatMessageDTOLocal.class)) {
                    // This second chain repeats the first chain's order, and since clazz already
                    // matched a branch above, it matches the same class again here.
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatMessageDTOLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CommentDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_comment_CommentDTOLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ContentLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_content_ContentLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MediaTypeDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_content_MediaTypeDTOLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PostLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EventRatingQuestionDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_eventRating_EventRatingQuestionDTOLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InstitutionDTO.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_InstitutionDTORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MediaDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AuthorDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_AuthorDTOLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InstitutionDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_InstitutionDTOLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PaperLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PaperLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PresenterDTOLocal.class)) {
                    // The bulk PresenterDTOLocal insert receives the same cache map that the
                    // single insert of the first element filled.
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PresenterDTOLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SimpleSpeakerDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SimpleSpeakerDTOLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SpeakerDetailDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDetailDTOLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SpeakerDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDTOLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SpeakerEvent.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerEventRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SponsorDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_sponsor_SponsorDTOLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RatingAnswersDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingAnswersDTOLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RatingDTOLocal.class)) {
                    // The v1 RatingDTOLocal bulk insert is chosen only when the first element was
                    // a v1 RatingDTOLocal.
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingDTOLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ScheduleTalkLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_ScheduleTalkLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TalkDetailLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_TalkDetailLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RatingAnswersDTOLocal_V2.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingAnswersDTOLocal_V2RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RatingDTOLocal_V2.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingDTOLocal_V2RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TalkCategoryDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkCategoryDTOLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TalkDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkDTOLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RoleDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_user_RoleDTOLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SocialNetworkDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_user_SocialNetworkDTOLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserLocal.class)) {
                    // For a UserLocal collection, the remaining elements all go through the
                    // UserLocal proxy's iterator-based insert.
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_user_UserLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(WhiteLabelDTO.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_WhiteLabelDTORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EventDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_localStorage_EventDTOLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GeneralInfoDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_localStorage_GeneralInfoDTOLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HamburguerLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_localStorage_HamburguerLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NextTalkLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_localStorage_NextTalkLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TimelineLocal.class)) {
                    // TimelineLocal is the last bulk branch, reached after 34 failed comparisons.
                    br_com_norrorex_makaduevento_data_model_localStorage_TimelineLocalRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Handles a single object in the same way as the single insert, but calls each proxy's
     * insertOrUpdate instead of insert. The cache map is passed through unchanged, and nothing is
     * returned.
     */
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Class superClass;
        // The model class is recovered in the same way as for insert and copyOrUpdate.
        if (object instanceof RealmObjectProxy) {
            superClass = object.getClass().getSuperclass();
        } else {
            superClass = object.getClass();
        }
        // There is no checkClass here either, so dispatch depends entirely on the recovered class.
        if (superClass.equals(ChatItemDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatItemDTOLocalRealmProxy.insertOrUpdate(realm, (ChatItemDTOLocal) object, cache);
        } else if (superClass.equals(ChatMessageDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatMessageDTOLocalRealmProxy.insertOrUpdate(realm, (ChatMessageDTOLocal) object, cache);
        } else if (superClass.equals(CommentDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_comment_CommentDTOLocalRealmProxy.insertOrUpdate(realm, (CommentDTOLocal) object, cache);
        } else if (superClass.equals(ContentLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_content_ContentLocalRealmProxy.insertOrUpdate(realm, (ContentLocal) object, cache);
        } else if (superClass.equals(MediaTypeDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_content_MediaTypeDTOLocalRealmProxy.insertOrUpdate(realm, (MediaTypeDTOLocal) object, cache);
        } else if (superClass.equals(PostLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy.insertOrUpdate(realm, (PostLocal) object, cache);
        } else if (superClass.equals(EventRatingQuestionDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_eventRating_EventRatingQuestionDTOLocalRealmProxy.insertOrUpdate(realm, (EventRatingQuestionDTOLocal) object, cache);
        } else if (superClass.equals(InstitutionDTO.class)) {
            // The InstitutionDTO proxy's insertOrUpdate is a separate method from the
            // InstitutionDTOLocal one further down.
            br_com_norrorex_makaduevento_data_model_backendDTO_response_InstitutionDTORealmProxy.insertOrUpdate(realm, (InstitutionDTO) object, cache);
        } else if (superClass.equals(MediaDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.insertOrUpdate(realm, (MediaDTOLocal) object, cache);
        } else if (superClass.equals(AuthorDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_AuthorDTOLocalRealmProxy.insertOrUpdate(realm, (AuthorDTOLocal) object, cache);
        } else if (superClass.equals(InstitutionDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_InstitutionDTOLocalRealmProxy.insertOrUpdate(realm, (InstitutionDTOLocal) object, cache);
        } else if (superClass.equals(PaperLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PaperLocalRealmProxy.insertOrUpdate(realm, (PaperLocal) object, cache);
        } else if (superClass.equals(PresenterDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PresenterDTOLocalRealmProxy.insertOrUpdate(realm, (PresenterDTOLocal) object, cache);
        } else if (superClass.equals(SimpleSpeakerDTOLocal.class)) {
            // The SimpleSpeakerDTOLocal proxy receives the object cast to SimpleSpeakerDTOLocal.
            br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SimpleSpeakerDTOLocalRealmProxy.insertOrUpdate(realm, (SimpleSpeakerDTOLocal) object, cache);
        } else if (superClass.equals(SpeakerDetailDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDetailDTOLocalRealmProxy.insertOrUpdate(realm, (SpeakerDetailDTOLocal) object, cache);
        } else if (superClass.equals(SpeakerDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDTOLocalRealmProxy.insertOrUpdate(realm, (SpeakerDTOLocal) object, cache);
        } else if (superClass.equals(SpeakerEvent.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerEventRealmProxy.insertOrUpdate(realm, (SpeakerEvent) object, cache);
        } else if (superClass.equals(SponsorDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_sponsor_SponsorDTOLocalRealmProxy.insertOrUpdate(realm, (SponsorDTOLocal) object, cache);
        } else if (superClass.equals(RatingAnswersDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingAnswersDTOLocalRealmProxy.insertOrUpdate(realm, (RatingAnswersDTOLocal) object, cache);
        } else if (superClass.equals(RatingDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingDTOLocalRealmProxy.insertOrUpdate(realm, (RatingDTOLocal) object, cache);
        } else if (superClass.equals(ScheduleTalkLocal.class)) {
            // ScheduleTalkLocal, a v1 talk type, is matched at the 21st test.
            br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_ScheduleTalkLocalRealmProxy.insertOrUpdate(realm, (ScheduleTalkLocal) object, cache);
        } else if (superClass.equals(TalkDetailLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_TalkDetailLocalRealmProxy.insertOrUpdate(realm, (TalkDetailLocal) object, cache);
        } else if (superClass.equals(RatingAnswersDTOLocal_V2.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingAnswersDTOLocal_V2RealmProxy.insertOrUpdate(realm, (RatingAnswersDTOLocal_V2) object, cache);
        } else if (superClass.equals(RatingDTOLocal_V2.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingDTOLocal_V2RealmProxy.insertOrUpdate(realm, (RatingDTOLocal_V2) object, cache);
        } else if (superClass.equals(TalkCategoryDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkCategoryDTOLocalRealmProxy.insertOrUpdate(realm, (TalkCategoryDTOLocal) object, cache);
        } else if (superClass.equals(TalkDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkDTOLocalRealmProxy.insertOrUpdate(realm, (TalkDTOLocal) object, cache);
        } else if (superClass.equals(RoleDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_user_RoleDTOLocalRealmProxy.insertOrUpdate(realm, (RoleDTOLocal) object, cache);
        } else if (superClass.equals(SocialNetworkDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_user_SocialNetworkDTOLocalRealmProxy.insertOrUpdate(realm, (SocialNetworkDTOLocal) object, cache);
        } else if (superClass.equals(UserLocal.class)) {
            // UserLocal objects reach the UserLocal proxy's insertOrUpdate with the caller's
            // cache.
            br_com_norrorex_makaduevento_data_model_backendDTO_response_user_UserLocalRealmProxy.insertOrUpdate(realm, (UserLocal) object, cache);
        } else if (superClass.equals(WhiteLabelDTO.class)) {
            br_com_norrorex_makaduevento_data_model_backendDTO_response_WhiteLabelDTORealmProxy.insertOrUpdate(realm, (WhiteLabelDTO) object, cache);
        } else if (superClass.equals(EventDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_localStorage_EventDTOLocalRealmProxy.insertOrUpdate(realm, (EventDTOLocal) object, cache);
        } else if (superClass.equals(GeneralInfoDTOLocal.class)) {
            br_com_norrorex_makaduevento_data_model_localStorage_GeneralInfoDTOLocalRealmProxy.insertOrUpdate(realm, (GeneralInfoDTOLocal) object, cache);
        } else if (superClass.equals(HamburguerLocal.class)) {
            br_com_norrorex_makaduevento_data_model_localStorage_HamburguerLocalRealmProxy.insertOrUpdate(realm, (HamburguerLocal) object, cache);
        } else if (superClass.equals(NextTalkLocal.class)) {
            br_com_norrorex_makaduevento_data_model_localStorage_NextTalkLocalRealmProxy.insertOrUpdate(realm, (NextTalkLocal) object, cache);
        } else if (superClass.equals(TimelineLocal.class)) {
            // TimelineLocal is the final branch before the throw.
            br_com_norrorex_makaduevento_data_model_localStorage_TimelineLocalRealmProxy.insertOrUpdate(realm, (TimelineLocal) object, cache);
        } else {
            // An unlisted class throws before any proxy call, so nothing is written.
            throw getMissingProxyClassException(superClass);
        }
    }

    /**
     * Applies the same two-stage pattern as the collection insert but calls insertOrUpdate. The
     * first element is processed alone, and the remaining iterator goes to the first element's
     * proxy. An empty collection does nothing.
     */
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // A fresh map is made per call and sized to the collection; for example, five elements
        // give an 8-slot table, and the same map is shared by both stages.
        HashMap<RealmModel, Long> cache = new HashMap<>(objects.size());
        if (iterator.hasNext()) {
            RealmModel object = iterator.next();
            // The first element's class selects the proxy for the entire collection.
            Class clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
            if (clazz.equals(ChatItemDTOLocal.class)) {
                // The first element goes to the single-object insertOrUpdate.
                br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatItemDTOLocalRealmProxy.insertOrUpdate(realm, (ChatItemDTOLocal) object, cache);
            } else if (clazz.equals(ChatMessageDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatMessageDTOLocalRealmProxy.insertOrUpdate(realm, (ChatMessageDTOLocal) object, cache);
            } else if (clazz.equals(CommentDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_comment_CommentDTOLocalRealmProxy.insertOrUpdate(realm, (CommentDTOLocal) object, cache);
            } else if (clazz.equals(ContentLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_content_ContentLocalRealmProxy.insertOrUpdate(realm, (ContentLocal) object, cache);
            } else if (clazz.equals(MediaTypeDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_content_MediaTypeDTOLocalRealmProxy.insertOrUpdate(realm, (MediaTypeDTOLocal) object, cache);
            } else if (clazz.equals(PostLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy.insertOrUpdate(realm, (PostLocal) object, cache);
            } else if (clazz.equals(EventRatingQuestionDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_eventRating_EventRatingQuestionDTOLocalRealmProxy.insertOrUpdate(realm, (EventRatingQuestionDTOLocal) object, cache);
            } else if (clazz.equals(InstitutionDTO.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_InstitutionDTORealmProxy.insertOrUpdate(realm, (InstitutionDTO) object, cache);
            } else if (clazz.equals(MediaDTOLocal.class)) {
                // MediaDTOLocal is the ninth test for the first element.
                br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.insertOrUpdate(realm, (MediaDTOLocal) object, cache);
            } else if (clazz.equals(AuthorDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_AuthorDTOLocalRealmProxy.insertOrUpdate(realm, (AuthorDTOLocal) object, cache);
            } else if (clazz.equals(InstitutionDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_InstitutionDTOLocalRealmProxy.insertOrUpdate(realm, (InstitutionDTOLocal) object, cache);
            } else if (clazz.equals(PaperLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PaperLocalRealmProxy.insertOrUpdate(realm, (PaperLocal) object, cache);
            } else if (clazz.equals(PresenterDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PresenterDTOLocalRealmProxy.insertOrUpdate(realm, (PresenterDTOLocal) object, cache);
            } else if (clazz.equals(SimpleSpeakerDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SimpleSpeakerDTOLocalRealmProxy.insertOrUpdate(realm, (SimpleSpeakerDTOLocal) object, cache);
            } else if (clazz.equals(SpeakerDetailDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDetailDTOLocalRealmProxy.insertOrUpdate(realm, (SpeakerDetailDTOLocal) object, cache);
            } else if (clazz.equals(SpeakerDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDTOLocalRealmProxy.insertOrUpdate(realm, (SpeakerDTOLocal) object, cache);
            } else if (clazz.equals(SpeakerEvent.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerEventRealmProxy.insertOrUpdate(realm, (SpeakerEvent) object, cache);
            } else if (clazz.equals(SponsorDTOLocal.class)) {
                // A SponsorDTOLocal first element is handled at the eighteenth test.
                br_com_norrorex_makaduevento_data_model_backendDTO_response_sponsor_SponsorDTOLocalRealmProxy.insertOrUpdate(realm, (SponsorDTOLocal) object, cache);
            } else if (clazz.equals(RatingAnswersDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingAnswersDTOLocalRealmProxy.insertOrUpdate(realm, (RatingAnswersDTOLocal) object, cache);
            } else if (clazz.equals(RatingDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingDTOLocalRealmProxy.insertOrUpdate(realm, (RatingDTOLocal) object, cache);
            } else if (clazz.equals(ScheduleTalkLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_ScheduleTalkLocalRealmProxy.insertOrUpdate(realm, (ScheduleTalkLocal) object, cache);
            } else if (clazz.equals(TalkDetailLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_TalkDetailLocalRealmProxy.insertOrUpdate(realm, (TalkDetailLocal) object, cache);
            } else if (clazz.equals(RatingAnswersDTOLocal_V2.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingAnswersDTOLocal_V2RealmProxy.insertOrUpdate(realm, (RatingAnswersDTOLocal_V2) object, cache);
            } else if (clazz.equals(RatingDTOLocal_V2.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingDTOLocal_V2RealmProxy.insertOrUpdate(realm, (RatingDTOLocal_V2) object, cache);
            } else if (clazz.equals(TalkCategoryDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkCategoryDTOLocalRealmProxy.insertOrUpdate(realm, (TalkCategoryDTOLocal) object, cache);
            } else if (clazz.equals(TalkDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkDTOLocalRealmProxy.insertOrUpdate(realm, (TalkDTOLocal) object, cache);
            } else if (clazz.equals(RoleDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_user_RoleDTOLocalRealmProxy.insertOrUpdate(realm, (RoleDTOLocal) object, cache);
            } else if (clazz.equals(SocialNetworkDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_user_SocialNetworkDTOLocalRealmProxy.insertOrUpdate(realm, (SocialNetworkDTOLocal) object, cache);
            } else if (clazz.equals(UserLocal.class)) {
                br_com_norrorex_makaduevento_data_model_backendDTO_response_user_UserLocalRealmProxy.insertOrUpdate(realm, (UserLocal) object, cache);
            } else if (clazz.equals(WhiteLabelDTO.class)) {
                // WhiteLabelDTO, from the response package root, is the 30th test.
                br_com_norrorex_makaduevento_data_model_backendDTO_response_WhiteLabelDTORealmProxy.insertOrUpdate(realm, (WhiteLabelDTO) object, cache);
            } else if (clazz.equals(EventDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_localStorage_EventDTOLocalRealmProxy.insertOrUpdate(realm, (EventDTOLocal) object, cache);
            } else if (clazz.equals(GeneralInfoDTOLocal.class)) {
                br_com_norrorex_makaduevento_data_model_localStorage_GeneralInfoDTOLocalRealmProxy.insertOrUpdate(realm, (GeneralInfoDTOLocal) object, cache);
            } else if (clazz.equals(HamburguerLocal.class)) {
                br_com_norrorex_makaduevento_data_model_localStorage_HamburguerLocalRealmProxy.insertOrUpdate(realm, (HamburguerLocal) object, cache);
            } else if (clazz.equals(NextTalkLocal.class)) {
                br_com_norrorex_makaduevento_data_model_localStorage_NextTalkLocalRealmProxy.insertOrUpdate(realm, (NextTalkLocal) object, cache);
            } else if (clazz.equals(TimelineLocal.class)) {
                br_com_norrorex_makaduevento_data_model_localStorage_TimelineLocalRealmProxy.insertOrUpdate(realm, (TimelineLocal) object, cache);
            } else {
                // This is thrown before the second stage, so an unlisted first element stops the
                // whole collection.
                throw getMissingProxyClassException(clazz);
            }
            // The second stage runs only when at least two elements were supplied.
            if (iterator.hasNext()) {
                if (clazz.equals(ChatItemDTOLocal.class)) {
                    // The iterator-based insertOrUpdate continues from the second element, using
                    // the cache shared with the first stage.
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatItemDTOLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ChatMessageDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatMessageDTOLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CommentDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_comment_CommentDTOLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ContentLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_content_ContentLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MediaTypeDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_content_MediaTypeDTOLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PostLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventRatingQuestionDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_eventRating_EventRatingQuestionDTOLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InstitutionDTO.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_InstitutionDTORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MediaDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AuthorDTOLocal.class)) {
                    // AuthorDTOLocal collections continue through the papers proxy's bulk
                    // insertOrUpdate.
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_AuthorDTOLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InstitutionDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_InstitutionDTOLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PaperLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PaperLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PresenterDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PresenterDTOLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SimpleSpeakerDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SimpleSpeakerDTOLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SpeakerDetailDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDetailDTOLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SpeakerDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDTOLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SpeakerEvent.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerEventRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SponsorDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_sponsor_SponsorDTOLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RatingAnswersDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingAnswersDTOLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RatingDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingDTOLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ScheduleTalkLocal.class)) {
                    // ScheduleTalkLocal collections take the v1 talk proxy's bulk path.
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_ScheduleTalkLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TalkDetailLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_TalkDetailLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RatingAnswersDTOLocal_V2.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingAnswersDTOLocal_V2RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RatingDTOLocal_V2.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingDTOLocal_V2RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TalkCategoryDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkCategoryDTOLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TalkDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkDTOLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RoleDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_user_RoleDTOLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SocialNetworkDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_user_SocialNetworkDTOLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserLocal.class)) {
                    // UserLocal collections go to the UserLocal proxy's iterator-based
                    // insertOrUpdate.
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_user_UserLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WhiteLabelDTO.class)) {
                    br_com_norrorex_makaduevento_data_model_backendDTO_response_WhiteLabelDTORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_localStorage_EventDTOLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GeneralInfoDTOLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_localStorage_GeneralInfoDTOLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HamburguerLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_localStorage_HamburguerLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NextTalkLocal.class)) {
                    br_com_norrorex_makaduevento_data_model_localStorage_NextTalkLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TimelineLocal.class)) {
                    // TimelineLocal, the last class, is the final bulk branch.
                    br_com_norrorex_makaduevento_data_model_localStorage_TimelineLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates an object of clazz from a JSONObject through the proxy's static
     * createOrUpdateUsingJsonObject, passing update unchanged. A JSONException from the proxy
     * propagates to the caller, and the result is cast to E with clazz.cast.
     */
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        // As in createColumnInfo, the check runs before any comparison.
        checkClass(clazz);
        if (clazz.equals(ChatItemDTOLocal.class)) {
            // The JSONObject is handed over whole; this method reads no keys from it.
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatItemDTOLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ChatMessageDTOLocal.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatMessageDTOLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CommentDTOLocal.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_comment_CommentDTOLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ContentLocal.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_content_ContentLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(MediaTypeDTOLocal.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_content_MediaTypeDTOLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(PostLocal.class)) {
            // PostLocal is matched at the sixth test and parsed by the discussionForum proxy.
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(EventRatingQuestionDTOLocal.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_eventRating_EventRatingQuestionDTOLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(InstitutionDTO.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_InstitutionDTORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(MediaDTOLocal.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(AuthorDTOLocal.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_AuthorDTOLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(InstitutionDTOLocal.class)) {
            // InstitutionDTOLocal JSON goes to the papers proxy, not to the InstitutionDTO proxy
            // tested above.
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_InstitutionDTOLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(PaperLocal.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PaperLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(PresenterDTOLocal.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PresenterDTOLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(SimpleSpeakerDTOLocal.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SimpleSpeakerDTOLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(SpeakerDetailDTOLocal.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDetailDTOLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(SpeakerDTOLocal.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDTOLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(SpeakerEvent.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerEventRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(SponsorDTOLocal.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_sponsor_SponsorDTOLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RatingAnswersDTOLocal.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingAnswersDTOLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RatingDTOLocal.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingDTOLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ScheduleTalkLocal.class)) {
            // ScheduleTalkLocal JSON is parsed by the talk_v1 proxy.
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_ScheduleTalkLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(TalkDetailLocal.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_TalkDetailLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RatingAnswersDTOLocal_V2.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingAnswersDTOLocal_V2RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RatingDTOLocal_V2.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingDTOLocal_V2RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(TalkCategoryDTOLocal.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkCategoryDTOLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(TalkDTOLocal.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkDTOLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RoleDTOLocal.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_user_RoleDTOLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(SocialNetworkDTOLocal.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_user_SocialNetworkDTOLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(UserLocal.class)) {
            // UserLocal JSON goes to the user proxy, and the update flag passes through untouched.
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_user_UserLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(WhiteLabelDTO.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_WhiteLabelDTORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(EventDTOLocal.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_localStorage_EventDTOLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(GeneralInfoDTOLocal.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_localStorage_GeneralInfoDTOLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(HamburguerLocal.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_localStorage_HamburguerLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(NextTalkLocal.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_localStorage_NextTalkLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(TimelineLocal.class)) {
            return clazz.cast(br_com_norrorex_makaduevento_data_model_localStorage_TimelineLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // An unlisted class throws without reading the JSON.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Builds an object of clazz by reading from an Android JsonReader through the proxy's
     * createUsingJsonStream. Unlike the JSONObject variant it takes no update flag, and an
     * IOException from reading propagates to the caller.
     */
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // clazz is checked before any stream input is read.
        checkClass(clazz);
        if (clazz.equals(ChatItemDTOLocal.class)) {
            // The reader is passed at its current position, and how far the proxy advances it is
            // left to that proxy.
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatItemDTOLocalRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ChatMessageDTOLocal.class)) {
            // ChatMessageDTOLocal is the second test.
            return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatMessageDTOLocalRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // The nested else around the remaining branches changes nothing: the tests run in the
            // same order as elsewhere, and exactly one branch returns or the final else throws.
            if (clazz.equals(CommentDTOLocal.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_comment_CommentDTOLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(ContentLocal.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_content_ContentLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(MediaTypeDTOLocal.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_content_MediaTypeDTOLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(PostLocal.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(EventRatingQuestionDTOLocal.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_eventRating_EventRatingQuestionDTOLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(InstitutionDTO.class)) {
                // InstitutionDTO streams go to the InstitutionDTO proxy, matched at the eighth
                // test.
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_InstitutionDTORealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(MediaDTOLocal.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(AuthorDTOLocal.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_AuthorDTOLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(InstitutionDTOLocal.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_InstitutionDTOLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(PaperLocal.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PaperLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(PresenterDTOLocal.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PresenterDTOLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(SimpleSpeakerDTOLocal.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SimpleSpeakerDTOLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(SpeakerDetailDTOLocal.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDetailDTOLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(SpeakerDTOLocal.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDTOLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(SpeakerEvent.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerEventRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(SponsorDTOLocal.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_sponsor_SponsorDTOLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(RatingAnswersDTOLocal.class)) {
                // v1 RatingAnswersDTOLocal streams are parsed by the talk_v1 proxy.
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingAnswersDTOLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(RatingDTOLocal.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingDTOLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(ScheduleTalkLocal.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_ScheduleTalkLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(TalkDetailLocal.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_TalkDetailLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(RatingAnswersDTOLocal_V2.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingAnswersDTOLocal_V2RealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(RatingDTOLocal_V2.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingDTOLocal_V2RealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(TalkCategoryDTOLocal.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkCategoryDTOLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(TalkDTOLocal.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkDTOLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(RoleDTOLocal.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_user_RoleDTOLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(SocialNetworkDTOLocal.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_user_SocialNetworkDTOLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(UserLocal.class)) {
                // UserLocal, the 29th test, reads through the user proxy.
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_user_UserLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(WhiteLabelDTO.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_WhiteLabelDTORealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(EventDTOLocal.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_localStorage_EventDTOLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(GeneralInfoDTOLocal.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_localStorage_GeneralInfoDTOLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(HamburguerLocal.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_localStorage_HamburguerLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(NextTalkLocal.class)) {
                return clazz.cast(br_com_norrorex_makaduevento_data_model_localStorage_NextTalkLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else if (clazz.equals(TimelineLocal.class)) {
                // TimelineLocal is the last stream branch.
                return clazz.cast(br_com_norrorex_makaduevento_data_model_localStorage_TimelineLocalRealmProxy.createUsingJsonStream(realm, reader));
            } else {
                // An unlisted class throws without reading from the stream.
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    /**
     * Produces an unmanaged copy of a stored object by passing the proxy's createDetachedCopy a
     * starting depth of 0, the caller's maxDepth and the caller's cache map. The result is checked
     * with superClass.cast and then cast to E.
     */
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The superclass is taken with no instanceof test, unlike copyOrUpdate, so the argument
        // has to be a proxy instance. For a plain model object, getSuperclass returns that class's
        // parent, which matches none of these branches unless the parent is itself listed, and the
        // call ends in the throw.
        Class superClass = realmObject.getClass().getSuperclass();
        // There is no checkClass; a null realmObject throws NullPointerException at getClass
        // above.
        if (superClass.equals(ChatItemDTOLocal.class)) {
            // 0 is passed as the starting depth, and maxDepth and cache are forwarded unchanged.
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatItemDTOLocalRealmProxy.createDetachedCopy((ChatItemDTOLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(ChatMessageDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_chat_ChatMessageDTOLocalRealmProxy.createDetachedCopy((ChatMessageDTOLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(CommentDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_comment_CommentDTOLocalRealmProxy.createDetachedCopy((CommentDTOLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(ContentLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_content_ContentLocalRealmProxy.createDetachedCopy((ContentLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(MediaTypeDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_content_MediaTypeDTOLocalRealmProxy.createDetachedCopy((MediaTypeDTOLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(PostLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_discussionForum_PostLocalRealmProxy.createDetachedCopy((PostLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(EventRatingQuestionDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_eventRating_EventRatingQuestionDTOLocalRealmProxy.createDetachedCopy((EventRatingQuestionDTOLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(InstitutionDTO.class)) {
            // InstitutionDTO objects are copied through their own proxy, separately from
            // InstitutionDTOLocal.
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_InstitutionDTORealmProxy.createDetachedCopy((InstitutionDTO) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(MediaDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_MediaDTOLocalRealmProxy.createDetachedCopy((MediaDTOLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(AuthorDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_AuthorDTOLocalRealmProxy.createDetachedCopy((AuthorDTOLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(InstitutionDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_InstitutionDTOLocalRealmProxy.createDetachedCopy((InstitutionDTOLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(PaperLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PaperLocalRealmProxy.createDetachedCopy((PaperLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(PresenterDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_papers_PresenterDTOLocalRealmProxy.createDetachedCopy((PresenterDTOLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(SimpleSpeakerDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SimpleSpeakerDTOLocalRealmProxy.createDetachedCopy((SimpleSpeakerDTOLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(SpeakerDetailDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDetailDTOLocalRealmProxy.createDetachedCopy((SpeakerDetailDTOLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(SpeakerDTOLocal.class)) {
            // SpeakerDTOLocal is matched at the sixteenth test.
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerDTOLocalRealmProxy.createDetachedCopy((SpeakerDTOLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(SpeakerEvent.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_speakers_SpeakerEventRealmProxy.createDetachedCopy((SpeakerEvent) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(SponsorDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_sponsor_SponsorDTOLocalRealmProxy.createDetachedCopy((SponsorDTOLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(RatingAnswersDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingAnswersDTOLocalRealmProxy.createDetachedCopy((RatingAnswersDTOLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(RatingDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_RatingDTOLocalRealmProxy.createDetachedCopy((RatingDTOLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(ScheduleTalkLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_ScheduleTalkLocalRealmProxy.createDetachedCopy((ScheduleTalkLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(TalkDetailLocal.class)) {
            // TalkDetailLocal, a v1 talk type, is matched at the 22nd test.
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v1_TalkDetailLocalRealmProxy.createDetachedCopy((TalkDetailLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(RatingAnswersDTOLocal_V2.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingAnswersDTOLocal_V2RealmProxy.createDetachedCopy((RatingAnswersDTOLocal_V2) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(RatingDTOLocal_V2.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_RatingDTOLocal_V2RealmProxy.createDetachedCopy((RatingDTOLocal_V2) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(TalkCategoryDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkCategoryDTOLocalRealmProxy.createDetachedCopy((TalkCategoryDTOLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(TalkDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_talk_v2_TalkDTOLocalRealmProxy.createDetachedCopy((TalkDTOLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(RoleDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_user_RoleDTOLocalRealmProxy.createDetachedCopy((RoleDTOLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(SocialNetworkDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_user_SocialNetworkDTOLocalRealmProxy.createDetachedCopy((SocialNetworkDTOLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(UserLocal.class)) {
            // UserLocal copies go through the user proxy with the caller's cache.
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_user_UserLocalRealmProxy.createDetachedCopy((UserLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(WhiteLabelDTO.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_backendDTO_response_WhiteLabelDTORealmProxy.createDetachedCopy((WhiteLabelDTO) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(EventDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_localStorage_EventDTOLocalRealmProxy.createDetachedCopy((EventDTOLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(GeneralInfoDTOLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_localStorage_GeneralInfoDTOLocalRealmProxy.createDetachedCopy((GeneralInfoDTOLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(HamburguerLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_localStorage_HamburguerLocalRealmProxy.createDetachedCopy((HamburguerLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(NextTalkLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_localStorage_NextTalkLocalRealmProxy.createDetachedCopy((NextTalkLocal) realmObject, 0, maxDepth, cache));
        }
        if (superClass.equals(TimelineLocal.class)) {
            return (E) superClass.cast(br_com_norrorex_makaduevento_data_model_localStorage_TimelineLocalRealmProxy.createDetachedCopy((TimelineLocal) realmObject, 0, maxDepth, cache));
        }
        // The exception names the recovered superclass, so the message shows the class that failed
        // to match.
        throw getMissingProxyClassException(superClass);
    }

    /**
     * Returns the constant true; no state or argument affects the result.
     */
    public boolean transformerApplied() {
        return true;
    }
}
