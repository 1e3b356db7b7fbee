// Stand-in for the servers the app talks to (the portal API and content hosts), which can't be had.
// In-memory state of the stub: seeded from stubs/server/seed.json at start, then changed by the
// requests (tokens, holds, requests, bookings, consents, lead profiles, uploads, delete requests).
// Every public method runs under the object's lock.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class State {
    static final String SEED_RESOURCE = "/stubs/server/seed.json";
    static final ZoneId ZONE = ZoneId.of("Asia/Yekaterinburg");

    /** An error answered as {"message": ...} with the given status. message is a String or a List of Strings. */
    static final class ApiError extends RuntimeException {
        final int status;
        final Object body;

        ApiError(int status, Object body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    // ---------------------------------------------------------------- seed model (Gson fills these)

    static final class Seed {
        Company company;
        Video reviewVideo;
        Person manager;
        int bookingPriceRub = 30000;
        List<Project> projects = new ArrayList<>();
        List<Account> accounts = new ArrayList<>();
        List<Deal> deals = new ArrayList<>();
    }

    static final class Company { String about, phone, email, address, workHours; }

    static final class Video { String title, subtitle, url, posterUrl; Double durationSec; }

    static final class Person { String name, phone; }

    static final class Project {
        String id, name, city, region, tagline, description, coverUrl, landingUrl, address;
        int sortOrder = 99;
        List<Flat> flats = new ArrayList<>();
        List<News> news = new ArrayList<>();
        Ar ar;
    }

    static final class Flat {
        String id, building, section, number, type, planImageUrl;
        int floor, rooms;
        double area, price;
        /** free, requested, booked or sold as seeded; a live hold or a booking shows over it. */
        String status = "free";
        transient long holdUntil;       // epoch ms, 0 = no hold
        transient String holdOwner;     // account email or "lead:<id>"
        transient boolean bookedByRequest;
    }

    static final class News { String id, date, title, text; }

    static final class Ar {
        boolean enabled = true;
        Double lat, lon, northAzimuthDeg;
        float targetHeightM = 0.45f;
        List<Marker> markers = new ArrayList<>();
        /** Served as is from public/ar/projects/{id} (ARProjectOverrides format). */
        JsonObject overrides;
    }

    static final class Marker {
        String id, image, label;
        float physicalWidthM;
        Boolean enabled;
        List<Float> position, rotationDeg;
    }

    static final class Account {
        String email, password, name, phone;
        boolean mustChangePassword, needs2fa;
        String pdnConsentAt, termsConsentAt;
        String inn;
        Map<String, String> fieldSources = new LinkedHashMap<>();
        List<StoredDoc> documents = new ArrayList<>();
        transient String deleteRequestedAt;
    }

    static final class StoredDoc {
        String id, kind, name, ocrStatus;
        boolean byClient;
        transient byte[] bytes;
        transient String contentType;
    }

    static final class Deal {
        String id, account, projectId, flatId, status, statusCode, dduNumber, dduDate, completionDate,
                registrationStatus, managerName;
        double price, areaTotal, areaLiving;
        List<String> coBuyers = new ArrayList<>();
        List<Pay> payments = new ArrayList<>();
        List<Doc> documents = new ArrayList<>();
        List<Event> feed = new ArrayList<>();
        List<Stage> milestones = new ArrayList<>();
        List<Report> photoReports = new ArrayList<>();
    }

    static final class Pay { String id, dueDate, paidDate; double amount; }

    static final class Doc { String id, fileId, title, date; }

    static final class Event { String id, kind, date, title, text; }

    static final class Stage { String id, title, planned, done; boolean isKey; }

    static final class Report { String id, month, title, publishedAt; List<String> photoIds = new ArrayList<>(); }

    // ---------------------------------------------------------------- live-only records

    record Session(String email, long expiresAt) {}

    static final class Lead {
        String id, identifier, name, channel, apartmentId, createdAt;
    }

    static final class Req {
        String id, email, apartmentId, comment, createdAt;
        long reservedUntil;
        String bookingRequestedAt;
    }

    // ---------------------------------------------------------------- fields

    private final Seed seed;
    private final Map<String, Session> access = new HashMap<>();
    private final Map<String, Session> refresh = new HashMap<>();
    private final List<Lead> leads = new ArrayList<>();
    private final List<Req> requests = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger counter = new AtomicInteger(1);
    private long accessTtlMillis;
    private long refreshTtlMillis = 30L * 24 * 3600 * 1000;
    private long holdMillis = 15L * 60 * 1000;

    State(Gson gson, long accessTtlMillis) {
        this.accessTtlMillis = accessTtlMillis;
        try (InputStream in = State.class.getResourceAsStream(SEED_RESOURCE)) {
            if (in == null) throw new IllegalStateException("seed file missing: " + SEED_RESOURCE);
            this.seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED_RESOURCE, e);
        }
        seed.projects.sort(Comparator.comparingInt(p -> p.sortOrder));
    }

    synchronized void setAccessTtlMillis(long ms) { accessTtlMillis = ms; }

    private int expiresInSeconds() { return (int) Math.max(1, (accessTtlMillis + 999) / 1000); }

    synchronized void setRefreshTtlMillis(long ms) { refreshTtlMillis = ms; }

    synchronized void setHoldMillis(long ms) { holdMillis = ms; }

    // ---------------------------------------------------------------- helpers

    static long now() { return System.currentTimeMillis(); }

    static String iso(long epochMs) { return Instant.ofEpochMilli(epochMs).toString(); }

    static LocalDate today() { return LocalDate.now(ZONE); }

    static ApiError bad(Object message) { return new ApiError(400, message); }

    static ApiError notFound(String message) { return new ApiError(404, message); }

    static ApiError conflict(String message) { return new ApiError(409, message); }

    static ApiError unauthorized(String message) { return new ApiError(401, message); }

    private String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private String nextId(String prefix) { return prefix + "-" + counter.getAndIncrement(); }

    private Account account(String email) {
        for (Account a : seed.accounts) if (a.email.equalsIgnoreCase(email)) return a;
        return null;
    }

    Project project(String id) {
        for (Project p : seed.projects) if (p.id.equals(id)) return p;
        return null;
    }

    private Flat flat(String id) {
        for (Project p : seed.projects) for (Flat f : p.flats) if (f.id.equals(id)) return f;
        return null;
    }

    private Project projectOf(Flat flat) {
        for (Project p : seed.projects) if (p.flats.contains(flat)) return p;
        return null;
    }

    /** The status the catalog shows now: a booking, then a live hold, then the seeded status. */
    private String statusOf(Flat f) {
        if (f.bookedByRequest) return "booked";
        if (f.holdUntil > now()) return "requested";
        return f.status;
    }

    private boolean holdLive(Flat f) { return f.holdUntil > now(); }

    // ---------------------------------------------------------------- auth

    synchronized Wire.LoginResponse login(String email, String password) {
        List<String> errors = new ArrayList<>();
        if (email == null || email.isBlank()) errors.add("Укажите e-mail");
        if (password == null || password.isEmpty()) errors.add("Укажите пароль");
        if (!errors.isEmpty()) throw bad(errors);
        Account a = account(email.trim());
        if (a == null || !a.password.equals(password)) throw unauthorized("Неверный e-mail или пароль");
        String at = token(), rt = token();
        long t = now();
        access.put(at, new Session(a.email, t + accessTtlMillis));
        refresh.put(rt, new Session(a.email, t + refreshTtlMillis));
        return new Wire.LoginResponse(at, expiresInSeconds(), a.mustChangePassword, a.needs2fa, rt);
    }

    synchronized Wire.RefreshResponse refresh(String refreshToken) {
        if (refreshToken == null || refreshToken.isBlank()) throw bad(List.of("Не передан refreshToken"));
        Session s = refresh.remove(refreshToken); // one use only: the old token dies here
        if (s == null) throw unauthorized("Сессия недействительна, войдите заново");
        if (s.expiresAt <= now()) throw unauthorized("Сессия истекла, войдите заново");
        if (account(s.email) == null) throw unauthorized("Учётная запись не найдена");
        String at = token(), rt = token();
        long t = now();
        access.put(at, new Session(s.email, t + accessTtlMillis));
        refresh.put(rt, new Session(s.email, t + refreshTtlMillis));
        return new Wire.RefreshResponse(at, rt, expiresInSeconds());
    }

    /** Returns the account's email for a valid access token, else throws 401. */
    synchronized String authenticate(String authorization) {
        if (authorization == null || !authorization.regionMatches(true, 0, "Bearer ", 0, 7))
            throw unauthorized("Требуется авторизация");
        String tok = authorization.substring(7).trim();
        Session s = access.get(tok);
        if (s == null) throw unauthorized("Недействительный токен доступа");
        if (s.expiresAt <= now()) {
            access.remove(tok);
            throw unauthorized("Срок действия токена истёк");
        }
        if (account(s.email) == null) throw unauthorized("Учётная запись не найдена");
        return s.email;
    }

    /** Changes the password; all of the account's sessions end (the app goes back to Guest). */
    synchronized Wire.Ok changePassword(String email, String oldPassword, String newPassword) {
        Account a = account(email);
        List<String> errors = new ArrayList<>();
        if (newPassword == null || newPassword.length() < 8) errors.add("Новый пароль должен быть не короче 8 символов");
        else if (!newPassword.chars().anyMatch(Character::isDigit) || !newPassword.chars().anyMatch(Character::isLetter))
            errors.add("Новый пароль должен содержать буквы и цифры");
        if (newPassword != null && newPassword.equals(a.password)) errors.add("Новый пароль совпадает с текущим");
        if (!errors.isEmpty()) throw bad(errors);
        if (oldPassword != null && !oldPassword.equals(a.password)) throw new ApiError(403, "Текущий пароль указан неверно");
        a.password = newPassword;
        a.mustChangePassword = false;
        access.values().removeIf(s -> s.email.equals(a.email));
        refresh.values().removeIf(s -> s.email.equals(a.email));
        return new Wire.Ok(true);
    }

    // ---------------------------------------------------------------- public catalog

    synchronized Wire.PublicCatalogResponse catalog() {
        List<Wire.CatalogProject> out = new ArrayList<>();
        for (Project p : seed.projects) {
            List<Wire.CatalogApartment> apts = new ArrayList<>();
            for (Flat f : p.flats) apts.add(apartment(f));
            out.add(new Wire.CatalogProject(p.id, p.name, apts));
        }
        return new Wire.PublicCatalogResponse(out);
    }

    private Wire.CatalogApartment apartment(Flat f) {
        return new Wire.CatalogApartment(f.id, f.building, f.section, f.floor, f.number, f.rooms, f.type, f.area,
                f.price, statusOf(f), f.planImageUrl);
    }

    synchronized Wire.ShowcaseResponse showcase() {
        Company c = seed.company;
        Wire.ShowcaseCompany company = c == null ? new Wire.ShowcaseCompany(null, null, null, null, null)
                : new Wire.ShowcaseCompany(c.about, c.phone, c.email, c.address, c.workHours);
        List<Wire.ShowcaseProjectMeta> metas = new ArrayList<>();
        for (Project p : seed.projects)
            metas.add(new Wire.ShowcaseProjectMeta(p.id, p.name, p.city, p.region, p.tagline, p.description,
                    p.coverUrl, p.landingUrl, p.sortOrder));
        Video v = seed.reviewVideo;
        Wire.ShowcaseReviewVideo video = v == null ? null
                : new Wire.ShowcaseReviewVideo(v.title, v.subtitle, v.url, v.posterUrl, v.durationSec);
        return new Wire.ShowcaseResponse(company, metas, video);
    }

    /**
     * public/catalog/register: RegisterLeadBody {identifier, name, consent} or RegisterBody with
     * apartmentId as well, which holds that flat for the hold time.
     */
    synchronized Wire.RegisterResponse register(String identifier, String name, String apartmentId, Boolean consent) {
        List<String> errors = new ArrayList<>();
        String channel = null;
        String id = identifier == null ? "" : identifier.trim();
        if (id.isEmpty()) {
            errors.add("Укажите телефон или e-mail");
        } else if (id.contains("@")) {
            if (!id.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.add("Некорректный e-mail");
            else channel = "email";
        } else {
            String digits = id.replaceAll("\\D", "");
            if (!id.matches("[+\\d\\s()\\-]+")) errors.add("Телефон может содержать только цифры, пробелы, скобки и дефисы");
            else if (digits.length() < 10) errors.add("Телефон слишком короткий: нужно не меньше 10 цифр");
            else if (digits.length() > 15) errors.add("Телефон слишком длинный");
            else channel = "phone";
        }
        if (name == null || name.isBlank()) errors.add("Укажите имя");
        if (!Boolean.TRUE.equals(consent)) errors.add("Нужно согласие на обработку персональных данных");
        Flat f = null;
        if (apartmentId != null) {
            f = flat(apartmentId);
            if (f == null) errors.add("Квартира " + apartmentId + " не найдена");
        }
        if (!errors.isEmpty()) throw bad(errors);
        if (f != null && !"free".equals(statusOf(f))) throw conflict("Квартира уже " + statusWord(statusOf(f)));
        Lead lead = new Lead();
        lead.id = nextId("lead");
        lead.identifier = id;
        lead.name = name.trim();
        lead.channel = channel;
        lead.apartmentId = apartmentId;
        lead.createdAt = iso(now());
        String reservedUntil = null;
        if (f != null) {
            f.holdUntil = now() + holdMillis;
            f.holdOwner = "lead:" + lead.id;
            reservedUntil = iso(f.holdUntil);
        }
        leads.add(lead);
        return new Wire.RegisterResponse(true, channel, lead.id, reservedUntil);
    }

    private static String statusWord(String status) {
        return switch (status) {
            case "requested" -> "в резерве";
            case "booked" -> "забронирована";
            case "sold" -> "продана";
            default -> "недоступна";
        };
    }

    // ---------------------------------------------------------------- deals

    private Deal deal(String email, String dealId) {
        if (dealId == null || dealId.isBlank()) throw bad(List.of("Не указан dealId"));
        for (Deal d : seed.deals) if (d.id.equals(dealId) && d.account.equalsIgnoreCase(email)) return d;
        throw notFound("Сделка не найдена");
    }

    private List<Deal> dealsOf(String email) {
        List<Deal> out = new ArrayList<>();
        for (Deal d : seed.deals) if (d.account.equalsIgnoreCase(email)) out.add(d);
        return out;
    }

    synchronized Wire.Items<Wire.DealListItem> deals(String email) {
        List<Wire.DealListItem> out = new ArrayList<>();
        for (Deal d : dealsOf(email)) {
            Project p = project(d.projectId);
            Flat f = flat(d.flatId);
            out.add(new Wire.DealListItem(d.id, d.id, p == null ? "" : p.name, f == null ? "" : f.number, d.status,
                    d.statusCode, d.price));
        }
        return new Wire.Items<>(out);
    }

    private static double paidTotal(Deal d) {
        double s = 0;
        for (Pay p : d.payments) if (p.paidDate != null) s += p.amount;
        return s;
    }

    synchronized Wire.DealSummary dealSummary(String email, String dealId) {
        Deal d = deal(email, dealId);
        Project p = project(d.projectId);
        Flat f = flat(d.flatId);
        double paid = paidTotal(d);
        return new Wire.DealSummary(d.id, p == null ? "" : p.name, f == null ? "" : f.number,
                p == null ? null : p.address, d.status, d.statusCode, d.dduNumber, d.dduDate, d.price, d.areaTotal,
                d.areaLiving, f == null ? null : f.floor, d.completionDate, d.registrationStatus, paid, paid,
                Math.max(0, d.price - paid), d.coBuyers, d.managerName);
    }

    /** "paid" once paid, "due" when the due date is past or within 30 days, else "upcoming". */
    private static String paymentStatus(Pay p) {
        if (p.paidDate != null) return "paid";
        return LocalDate.parse(p.dueDate).isAfter(today().plusDays(30)) ? "upcoming" : "due";
    }

    synchronized Wire.Items<Wire.Payment> payments(String email, String dealId) {
        Deal d = deal(email, dealId);
        List<Wire.Payment> out = new ArrayList<>();
        List<Pay> sorted = new ArrayList<>(d.payments);
        sorted.sort(Comparator.comparing(p -> p.dueDate));
        for (Pay p : sorted) out.add(new Wire.Payment(p.id, p.dueDate, p.amount, p.paidDate, paymentStatus(p)));
        return new Wire.Items<>(out);
    }

    synchronized Wire.Items<Wire.Milestone> milestones(String email, String dealId) {
        Deal d = deal(email, dealId);
        List<Wire.Milestone> out = new ArrayList<>();
        List<Stage> sorted = new ArrayList<>(d.milestones);
        sorted.sort(Comparator.comparing(m -> m.planned));
        for (Stage m : sorted) out.add(new Wire.Milestone(m.id, m.title, m.planned, m.done, m.isKey));
        return new Wire.Items<>(out);
    }

    synchronized Wire.Items<Wire.NewsItem> news(String email, String dealId) {
        Deal d = deal(email, dealId);
        Project p = project(d.projectId);
        List<Wire.NewsItem> out = new ArrayList<>();
        if (p != null) for (News n : p.news) out.add(new Wire.NewsItem(n.id, n.date, n.title, n.text));
        out.sort(Comparator.comparing(Wire.NewsItem::date).reversed());
        return new Wire.Items<>(out);
    }

    synchronized Wire.Items<Wire.PhotoReport> photoReports(String email, String dealId) {
        Deal d = deal(email, dealId);
        List<Wire.PhotoReport> out = new ArrayList<>();
        for (Report r : d.photoReports)
            out.add(new Wire.PhotoReport(r.id, r.month, r.title, r.photoIds.size(), r.photoIds, r.publishedAt));
        out.sort(Comparator.comparing(Wire.PhotoReport::month).reversed());
        return new Wire.Items<>(out);
    }

    /** Checks the photo belongs to one of the account's deals (to dealId when given). */
    synchronized void checkPhoto(String email, String dealId, String photoId) {
        List<Deal> scope = dealId == null ? dealsOf(email) : List.of(deal(email, dealId));
        for (Deal d : scope) for (Report r : d.photoReports) if (r.photoIds.contains(photoId)) return;
        throw notFound("Фото не найдено");
    }

    /**
     * The deal's feed, newest first: the seeded events plus one entry per paid payment, per
     * published photo report, per finished milestone and per document.
     */
    synchronized Wire.Items<Wire.FeedItem> feed(String email, String dealId) {
        Deal d = deal(email, dealId);
        List<Wire.FeedItem> out = new ArrayList<>();
        for (Event e : d.feed) out.add(new Wire.FeedItem(e.id, e.kind, e.date, e.title, e.text, null, null));
        for (Pay p : d.payments)
            if (p.paidDate != null)
                out.add(new Wire.FeedItem("feed-pay-" + p.id, "payment", p.paidDate, "Платёж зачислен",
                        "Платёж по графику со сроком " + p.dueDate + " поступил на эскроу-счёт", p.amount, null));
        for (Report r : d.photoReports)
            out.add(new Wire.FeedItem("feed-photo-" + r.id, "photo_report",
                    r.publishedAt != null ? r.publishedAt.substring(0, 10) : r.month + "-01", "Новый фотоотчёт",
                    r.title, null, r.photoIds.size()));
        for (Stage m : d.milestones)
            if (m.done != null)
                out.add(new Wire.FeedItem("feed-stage-" + m.id, "milestone", m.done, "Этап завершён", m.title, null, null));
        for (Doc doc : d.documents)
            out.add(new Wire.FeedItem("feed-doc-" + doc.id, "document", doc.date, "Добавлен документ", doc.title, null, null));
        out.sort(Comparator.comparing(Wire.FeedItem::date).reversed());
        return new Wire.Items<>(out);
    }

    synchronized Wire.Items<Wire.DealDocument> documents(String email, String dealId) {
        Deal d = deal(email, dealId);
        List<Wire.DealDocument> out = new ArrayList<>();
        for (Doc doc : d.documents) {
            int kb = (int) Math.max(1, Math.ceil(documentPdf(d, doc).length / 1024.0));
            out.add(new Wire.DealDocument(doc.id, doc.title, doc.fileId, kb, doc.date));
        }
        return new Wire.Items<>(out);
    }

    /** The PDF of a deal document found by file id; dealId narrows the search when given. */
    synchronized byte[] documentFile(String email, String dealId, String fileId) {
        List<Deal> scope = dealId == null ? dealsOf(email) : List.of(deal(email, dealId));
        for (Deal d : scope) for (Doc doc : d.documents) if (doc.fileId.equals(fileId)) return documentPdf(d, doc);
        throw notFound("Документ не найден");
    }

    private byte[] documentPdf(Deal d, Doc doc) {
        Project p = project(d.projectId);
        Flat f = flat(d.flatId);
        List<String> lines = new ArrayList<>();
        lines.add(doc.title);
        lines.add("Договор: " + (d.dduNumber == null ? "—" : d.dduNumber) + " от " + (d.dduDate == null ? "—" : d.dduDate));
        lines.add("Объект: " + (p == null ? "" : p.name) + ", квартира " + (f == null ? "" : f.number));
        lines.add("Дата документа: " + doc.date);
        lines.add("Файл: " + doc.fileId);
        return Assets.pdf(doc.title, lines);
    }

    // ---------------------------------------------------------------- consents

    synchronized Wire.ConsentStatus consent(String email) {
        return new Wire.ConsentStatus(account(email).pdnConsentAt);
    }

    synchronized Wire.ConsentStatus giveConsent(String email, Boolean pdn, Boolean terms) {
        List<String> errors = new ArrayList<>();
        if (Boolean.FALSE.equals(pdn)) errors.add("Без согласия на обработку персональных данных продолжить нельзя");
        if (Boolean.FALSE.equals(terms)) errors.add("Нужно принять условия использования сервиса");
        if (!errors.isEmpty()) throw bad(errors);
        Account a = account(email);
        String t = iso(now());
        if (a.pdnConsentAt == null) a.pdnConsentAt = t;   // the first consent time is kept
        if (a.termsConsentAt == null) a.termsConsentAt = t;
        return new Wire.ConsentStatus(a.pdnConsentAt);
    }

    // ---------------------------------------------------------------- requests and booking

    synchronized Wire.CreateRequestResponse createRequest(String email, String apartmentId, String comment) {
        if (apartmentId == null || apartmentId.isBlank()) throw bad(List.of("Не указана квартира (apartmentId)"));
        if (comment != null && comment.length() > 1000) throw bad(List.of("Комментарий длиннее 1000 символов"));
        Flat f = flat(apartmentId);
        if (f == null) throw notFound("Квартира " + apartmentId + " не найдена");
        if (holdLive(f) && email.equalsIgnoreCase(f.holdOwner)) {
            // A repeated request by the holder changes nothing and answers with the same time.
            return new Wire.CreateRequestResponse(true, iso(f.holdUntil));
        }
        String status = statusOf(f);
        if (!"free".equals(status)) throw conflict("Квартира уже " + statusWord(status));
        f.holdUntil = now() + holdMillis;
        f.holdOwner = email;
        Req r = new Req();
        r.id = nextId("req");
        r.email = email;
        r.apartmentId = f.id;
        r.comment = comment;
        r.createdAt = iso(now());
        r.reservedUntil = f.holdUntil;
        requests.add(r);
        return new Wire.CreateRequestResponse(true, iso(f.holdUntil));
    }

    synchronized Wire.Items<Wire.ApartmentRequestItem> requests(String email) {
        List<Wire.ApartmentRequestItem> out = new ArrayList<>();
        for (int i = requests.size() - 1; i >= 0; i--) {
            Req r = requests.get(i);
            if (!r.email.equalsIgnoreCase(email)) continue;
            Flat f = flat(r.apartmentId);
            Project p = projectOf(f);
            Wire.RequestApartment ra = new Wire.RequestApartment(f.id, f.number, f.floor, f.rooms, f.area, f.price,
                    p == null ? "" : p.name);
            String status, stage;
            Wire.BookingInfo booking = null;
            if (r.bookingRequestedAt != null) {
                status = "booking";
                stage = "Бронирование оформляется";
                booking = new Wire.BookingInfo(f.id, r.bookingRequestedAt, null, "requested");
            } else if (r.reservedUntil > now()) {
                status = "reserved";
                stage = "Квартира в резерве";
            } else {
                status = "expired";
                stage = "Резерв истёк";
            }
            Person m = seed.manager;
            out.add(new Wire.ApartmentRequestItem(r.id, status, stage,
                    "expired".equals(status) ? "Бронирование не оформлено, пока квартира была в резерве" : null, r.createdAt,
                    iso(r.reservedUntil), m == null ? null : new Wire.RequestManager(m.name, m.phone), List.of(ra), ra,
                    booking, seed.bookingPriceRub));
        }
        return new Wire.Items<>(out);
    }

    /**
     * Books a flat the account holds through a request (BookingBody {apartmentId, agreementVersion}).
     * requestId may be null; then the account's latest request for that flat is used.
     */
    synchronized Wire.BookingResponse book(String email, String requestId, String apartmentId, String agreementVersion) {
        List<String> errors = new ArrayList<>();
        if (apartmentId == null || apartmentId.isBlank()) errors.add("Не указана квартира (apartmentId)");
        if (!"1.0".equals(agreementVersion)) errors.add("Нужно принять соглашение о бронировании версии 1.0");
        if (!errors.isEmpty()) throw bad(errors);
        Req req = null;
        for (Req r : requests)
            if (r.email.equalsIgnoreCase(email) && r.apartmentId.equals(apartmentId)
                    && (requestId == null || r.id.equals(requestId))) req = r;
        if (req == null) throw notFound("Заявка на эту квартиру не найдена");
        if (req.bookingRequestedAt != null) return new Wire.BookingResponse(true, req.bookingRequestedAt);
        Flat f = flat(apartmentId);
        if (!(holdLive(f) && email.equalsIgnoreCase(f.holdOwner))) throw conflict("Резерв истёк — отправьте заявку заново");
        req.bookingRequestedAt = iso(now());
        f.bookedByRequest = true;
        f.holdUntil = 0;
        return new Wire.BookingResponse(true, req.bookingRequestedAt);
    }

    // ---------------------------------------------------------------- lead profile

    synchronized Wire.LeadProfile leadProfile(String email) {
        Account a = account(email);
        List<Wire.LeadDocument> docs = new ArrayList<>();
        for (StoredDoc d : a.documents) docs.add(new Wire.LeadDocument(d.id, d.kind, d.name, d.ocrStatus, d.byClient));
        return new Wire.LeadProfile(new Wire.LeadProfileFields(a.inn, new LinkedHashMap<>(a.fieldSources)), docs);
    }

    synchronized Wire.LeadProfile setInn(String email, String inn) {
        if (inn == null) throw bad(List.of("Не указан ИНН"));
        if (!inn.matches("\\d*")) throw bad(List.of("ИНН должен состоять только из цифр"));
        if (inn.length() != 10 && inn.length() != 12) throw bad(List.of("ИНН должен содержать 10 или 12 цифр"));
        Account a = account(email);
        a.inn = inn;
        a.fieldSources.put("inn", "client");
        return leadProfile(email);
    }

    synchronized Wire.LeadDocumentUploaded upload(String email, String kind, String fileName, String contentType, byte[] bytes) {
        if (!kind.matches("[A-Za-z0-9_.\\-]{1,64}")) throw bad(List.of("Некорректный тип документа"));
        if (bytes.length == 0) throw bad(List.of("Файл пустой"));
        boolean image = Assets.isImage(bytes);
        StoredDoc d = new StoredDoc();
        d.id = nextId("doc");
        d.kind = kind;
        d.name = fileName == null || fileName.isBlank() ? kind + ".bin" : fileName;
        d.ocrStatus = image ? "pending" : "unsupported";
        d.byClient = true;
        d.bytes = bytes;
        d.contentType = contentType == null ? "application/octet-stream" : contentType;
        account(email).documents.add(d);
        return new Wire.LeadDocumentUploaded(d.id, d.ocrStatus);
    }

    synchronized StoredDoc leadDocument(String email, String id) {
        for (StoredDoc d : account(email).documents) if (d.id.equals(id)) return d;
        throw notFound("Документ не найден");
    }

    synchronized Wire.LeadProfile deleteLeadDocument(String email, String id) {
        Account a = account(email);
        StoredDoc d = leadDocument(email, id);
        if (!d.byClient) throw new ApiError(403, "Этот документ добавил менеджер, удалить его нельзя");
        a.documents.remove(d);
        return leadProfile(email);
    }

    // ---------------------------------------------------------------- account

    synchronized Wire.DeleteRequestResponse deleteRequest(String email) {
        Account a = account(email);
        if (a.deleteRequestedAt == null) a.deleteRequestedAt = iso(now());
        return new Wire.DeleteRequestResponse(true, a.deleteRequestedAt);
    }

    // ---------------------------------------------------------------- AR

    /** ARProjectConfig for app.example/content/<slug>/config.json, built from the project. */
    synchronized Wire.ArConfig arConfig(String slug) {
        Project p = project(slug);
        if (p == null || p.ar == null) throw notFound("AR для проекта " + slug + " не настроен");
        Ar ar = p.ar;
        List<Wire.ArMarker> markers = new ArrayList<>();
        for (Marker m : ar.markers)
            markers.add(new Wire.ArMarker(m.id, m.image, m.physicalWidthM, m.enabled,
                    new Wire.ArPose(m.position, m.rotationDeg), m.label));
        String model = p.id + ".glb";
        return new Wire.ArConfig(p.id, p.name, ar.enabled,
                new Wire.ArModel(model, model, null, Boolean.TRUE, modelVersion(p)),
                new Wire.ArTabletop(ar.targetHeightM), markers,
                ar.lat == null || ar.lon == null ? null : new Wire.ArLocation(ar.lat, ar.lon), ar.northAzimuthDeg);
    }

    /** Changes whenever the flats the model is built from change, so the app's model cache key follows. */
    String modelVersion(Project p) {
        StringBuilder sb = new StringBuilder();
        for (Flat f : p.flats) sb.append(f.number).append(':').append(f.rooms).append(':').append(f.floor).append(';');
        return "1." + Integer.toHexString(sb.toString().hashCode());
    }

    /** public/ar/projects/{id}: the seeded overrides, or {"enabled": false} for a project without AR. */
    synchronized JsonObject arOverrides(String projectId) {
        Project p = project(projectId);
        if (p == null) throw notFound("Проект " + projectId + " не найден");
        if (p.ar == null) {
            JsonObject o = new JsonObject();
            o.addProperty("enabled", false);
            return o;
        }
        JsonObject o = p.ar.overrides == null ? new JsonObject() : p.ar.overrides.deepCopy();
        if (!o.has("enabled")) o.addProperty("enabled", p.ar.enabled);
        return o;
    }

    /** Flats of a project as (number, rooms, floor) for the model, or null for an unknown project. */
    synchronized List<int[]> modelFlats(String projectId) {
        Project p = project(projectId);
        if (p == null || p.ar == null) return null;
        List<int[]> out = new ArrayList<>();
        for (Flat f : p.flats) {
            try {
                out.add(new int[] {Integer.parseInt(f.number.trim()), f.rooms, f.floor});
            } catch (NumberFormatException ignored) {
                // kv_<n> needs a numeric flat number; others get no window.
            }
        }
        return out;
    }
}
