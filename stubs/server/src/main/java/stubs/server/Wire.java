// Stand-in for the servers the app talks to (the portal API and content hosts), which can't be had.
// These records are what the stub puts on the wire. Their component names are the JSON keys and
// copy the app's @Serializable classes (ooo.eristavi.client.core/ui/ar), @SerialName included.
// A null component is left out of the JSON (Gson's default), which the app reads as its default.
package stubs.server;

import java.util.List;
import java.util.Map;

final class Wire {
    private Wire() {}

    // --- auth (core/LoginResponse.kt) ---
    record LoginResponse(String accessToken, int expiresIn, boolean mustChangePassword, boolean needs2fa,
                         String refreshToken) {}

    // ApiClient.refreshSession reads accessToken and refreshToken from a raw JsonObject.
    record RefreshResponse(String accessToken, String refreshToken, int expiresIn) {}

    record Ok(boolean ok) {}

    // --- catalog (core/PublicCatalogResponse.kt, CatalogProject.kt, CatalogApartment.kt) ---
    record PublicCatalogResponse(List<CatalogProject> projects) {}

    record CatalogProject(String id, String name, List<CatalogApartment> apartments) {}

    record CatalogApartment(String id, String building, String section, int floor, String number, int rooms,
                            String type, double area, double price, String status, String planImageUrl) {}

    // --- showcase (core/ShowcaseResponse.kt and friends) ---
    record ShowcaseResponse(ShowcaseCompany company, List<ShowcaseProjectMeta> projects,
                            ShowcaseReviewVideo reviewVideo) {}

    record ShowcaseCompany(String about, String phone, String email, String address, String workHours) {}

    record ShowcaseProjectMeta(String id, String name, String city, String region, String tagline,
                               String description, String coverUrl, String landingUrl, int sortOrder) {}

    record ShowcaseReviewVideo(String title, String subtitle, String url, String posterUrl, Double durationSec) {}

    // --- register (ui/RegisterResponse.kt: ok and channel; leadId for RegisterLeadAction, reservedUntil,
    // the flat's hold, for the guest's countdown) ---
    record RegisterResponse(boolean ok, String channel, String leadId, String reservedUntil) {}

    // --- deals ---
    // DealListItem is missing from the app; DealsLoader reads .itemId, so both id and itemId go out.
    record DealListItem(String id, String itemId, String complexName, String apartmentNo, String status,
                        String statusCode, double price) {}

    record DealSummary(String id, String complexName, String apartmentNo, String address, String status,
                       String statusCode, String dduNumber, String dduDate, double price, double areaTotal,
                       double areaLiving, Integer floor, String completionDate, String registrationStatus,
                       double paidTotal, double escrowBalance, double remaining, List<String> coBuyers,
                       String managerName) {}

    record FeedItem(String id, String kind, String date, String title, String text, Double amount, Integer photos) {}

    record Milestone(String id, String title, String planned, String done, boolean isKey) {}

    record NewsItem(String id, String date, String title, String text) {}

    record Payment(String id, String dueDate, double amount, String paidDate, String status) {}

    record PhotoReport(String id, String month, String title, int photos, List<String> photoIds,
                       String publishedAt) {}

    // DealDocument is missing from the app; the UI reads these five names.
    record DealDocument(String documentId, String documentTitle, String documentFileId, Integer documentSizeKb,
                        String documentDate) {}

    record Items<T>(List<T> items) {}

    // --- consents (core/ConsentStatus.kt) ---
    record ConsentStatus(String pdnConsentAt) {}

    // --- requests and booking (core/CreateRequestResponse.kt, ApartmentRequestItem.kt, BookingResponse.kt) ---
    record CreateRequestResponse(boolean ok, String reservedUntil) {}

    record RequestManager(String name, String phone) {}

    record RequestApartment(String id, String number, int floor, int rooms, double area, double price,
                            String projectName) {}

    record BookingInfo(String apartmentId, String requestedAt, String paidAt, String status) {}

    record ApartmentRequestItem(String id, String status, String stageLabel, String rejectReasonLabel,
                                String createdAt, String reservedUntil, RequestManager manager,
                                List<RequestApartment> apartments, RequestApartment apartment, BookingInfo booking,
                                Integer bookingPriceRub) {}

    record BookingResponse(boolean ok, String bookingRequestedAt) {}

    // --- lead profile (core/LeadProfile.kt, LeadProfileFields.kt, LeadDocument.kt, LeadDocumentUploaded.kt) ---
    record LeadProfile(LeadProfileFields profile, List<LeadDocument> documents) {}

    record LeadProfileFields(String inn, Map<String, String> fieldSources) {}

    record LeadDocument(String id, String kind, String name, String ocrStatus, boolean byClient) {}

    record LeadDocumentUploaded(String id, String ocrStatus) {}

    record DeleteRequestResponse(boolean ok, String requestedAt) {}

    // --- AR (ar/ARProjectConfig.kt; ARProjectOverrides is served from the seed as stored JSON) ---
    record ArConfig(String project, String projectName, boolean enabled, ArModel model, ArTabletop tabletop,
                    List<ArMarker> markers, ArLocation location, Double north_azimuth_deg) {}

    record ArModel(String app, String web, String silhouette, Boolean placeholder, String version) {}

    record ArTabletop(float targetHeightM) {}

    record ArMarker(String id, String image, float physical_width_m, Boolean enabled, ArPose pose_in_model,
                    String label) {}

    record ArPose(List<Float> position, List<Float> rotation_deg) {}

    record ArLocation(double lat, double lon) {}
}
