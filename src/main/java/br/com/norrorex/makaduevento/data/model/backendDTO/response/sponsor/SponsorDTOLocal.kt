/*
 * Realm-stored sponsor record with a unique id, an eventId, display text, image URLs, a level and
 * social or generic links. Every field is a String that defaults to empty.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.sponsor

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class SponsorDTOLocal (): RealmObject() {
    @PrimaryKey
    var id = ""
    /**
     * Stored as a plain string. No Realm relation or check here ties it to another object.
     */
    var eventId = ""
    var name = ""
    var bannerPictureUrl = ""
    var presentation = ""
    var sponsorLevel = ""
    var facebookLink = ""
    var twitterLink = ""
    var googlePlusLink = ""
    var instagramLink = ""
    var linkedinLink = ""
    var genericLink = ""
    var bannerDetailPictureUrl = ""

    /**
     * Each of the thirteen parameters is a String matched by position, so passing them in the
     * wrong order still compiles and stores the values in the wrong fields. This constructor
     * chains to the empty constructor that Realm needs and then assigns every field.
     */
    constructor(id: String,
                eventId: String,
                name: String,
                bannerPictureUrl: String,
                presentation: String,
                sponsorLevel: String,
                facebookLink: String,
                twitterLink: String,
                googlePlusLink: String,
                instagramLink: String,
                linkedinLink: String,
                genericLink: String,
                bannerDetailPictureUrl: String): this() {
        this.id = id
        this.eventId = eventId
        this.name = name
        this.bannerPictureUrl = bannerPictureUrl
        this.presentation = presentation
        this.sponsorLevel = sponsorLevel
        this.facebookLink = facebookLink
        this.twitterLink = twitterLink
        this.googlePlusLink = googlePlusLink
        this.instagramLink = instagramLink
        this.linkedinLink = linkedinLink
        this.genericLink = genericLink
        this.bannerDetailPictureUrl = bannerDetailPictureUrl
    }
}
