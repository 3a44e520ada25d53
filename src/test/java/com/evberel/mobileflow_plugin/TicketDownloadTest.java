/*
 * Runs ticket downloads under Robolectric against a local HTTPS server that PluginServerStub
 * starts once for the class. setUp initialises the plug-in with a token that the licence check
 * refuses and points PluginStateServiceImpl.baseUrl at that server. Tests then either call
 * TicketServiceImpl and MobileFlowPluginImpl.fetchTicketForCallback directly, which skips the
 * check, or go through MobileFlowPlugin to meet the refusal. Errors are read back from the
 * broadcast extra mobileflow_error through lastError.
 */
package com.evberel.mobileflow_plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;


import com.evberel.mobileflow_plugin.enums.MobileFlowError;
import com.evberel.mobileflow_plugin.object.MobileFlowTicket;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.PluginServerStub;

/** Ticket download from the ticket server's stand-in (behind the licence check), and the licence refusal in front of it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS for HTTPS to the stand-in
public class TicketDownloadTest {
    /**
     * Shared by every test in the class; it is started in startServer and stopped in stopServer.
     */
    private static PluginServerStub server;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl() then gives the address actually
        // bound.
        server = PluginServerStub.start(0);
        server.trustInThisJvm();
        // An archive of the one entry that the path names, which holds no well-formed pass
        server.handle("/archive/", exchange -> {
            // The archive is built in memory first because sendResponseHeaders needs the body
            // length before the body is written.
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            // Closing the zip stream writes the end of the archive, so zip.size() is only final
            // after this block.
            try (ZipOutputStream zos = new ZipOutputStream(zip)) {
                zos.putNextEntry(new ZipEntry(exchange.getRequestURI().getPath().substring("/archive/".length())));
                zos.write("{\"barcode\":".getBytes(StandardCharsets.UTF_8));
            }
            exchange.sendResponseHeaders(200, zip.size());
            try (OutputStream os = exchange.getResponseBody()) {
                zip.writeTo(os);
            }
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Each test runs init again with this token, so every test starts from the same plug-in
        // setup.
        MobileFlowPlugin.init(app, "test-token");
        ((PluginStateServiceImpl) PluginStateServiceImpl.getInstance()).baseUrl = server.baseUrl();
    }

    @Test
    public void downloadsTwoTicketsBehindTheLicenceCheck() {
        TicketServiceImpl service = new TicketServiceImpl();
        // fetchTicket returns an Optional; get() makes the test fail if the download gave nothing.
        MobileFlowTicket day = service.fetchTicket(server.baseUrl() + "/ticket/4711").get();
        // The second as downloadTicket(url, callback) runs it once the licence is valid, from a QR
        // code link that names the download address in ticketDownloadUrl.
        AtomicReference<Optional<MobileFlowTicket>> result = new AtomicReference<>();
        // Uri.encode keeps the slashes and colon of the inner URL from being read as part of the
        // QR link. result is read straight after this call, so the callback must already have run
        // when it returns.
        MobileFlowPluginImpl.fetchTicketForCallback("https://qr.example.org/t?ticketDownloadUrl="
                + Uri.encode(server.baseUrl() + "/ticket/5120"), result::set);
        MobileFlowTicket season = result.get().get();

        assertEquals("30-4711-0815", day.getPsnr());
        assertEquals("Day pass", day.getProductName());
        assertEquals(Instant.parse("2025-12-20T08:00:00Z"), day.getValidFrom().toInstant());
        assertEquals(Instant.parse("2025-12-20T17:00:00Z"), day.getValidTo().toInstant());
        // Both company entries carry the same area name.
        assertEquals("[CompanyIdDto(id=101, areaName=Ski area), CompanyIdDto(id=102, areaName=Ski area)]",
                day.getValidInCompanies().toString());
        assertEquals("4004711081542", day.getBarcode());
        // The pixel at (3, 3) shows that the icon was decoded in the colour this ticket gives it.
        assertEquals(0xFF2E7D32, day.getIcon().getPixel(3, 3));

        assertEquals("30-5120-0042", season.getPsnr());
        assertEquals("Season pass", season.getProductName());
        assertEquals(Instant.parse("2026-05-01T17:00:00Z"), season.getValidTo().toInstant());
        assertEquals(List.of("101", "102", "205"), season.getValidInCompanyIds());
        assertEquals("4005120004213", season.getBarcode());
        assertEquals(0xFFC62828, season.getIcon().getPixel(3, 3));
    }

    @Test
    public void failedDownloadsBroadcastTheirError() {
        TicketServiceImpl service = new TicketServiceImpl();
        // An address outside the server's base URL and a ticket the server does not hold both end
        // as INVALID_TICKET_URL; only the refused connection on port 1 reports DEVICE_OFFLINE.
        assertFalse(service.fetchTicket("https://tickets.example.org/ticket/4711").isPresent());
        assertEquals(MobileFlowError.INVALID_TICKET_URL, lastError());
        assertFalse(service.fetchTicket(server.baseUrl() + "/ticket/1234").isPresent());
        assertEquals(MobileFlowError.INVALID_TICKET_URL, lastError());
        assertFalse(service.fetchTicket("https://localhost:1/ticket/4711").isPresent());
        assertEquals(MobileFlowError.DEVICE_OFFLINE, lastError());
    }

    @Test
    public void aBadTicketDoesNotFailTheNext() {
        TicketServiceImpl service = new TicketServiceImpl();
        // This pass differs from the one in emptyPartsOfTheCompanyIdListAreSkipped only in its
        // ValidInCompanyIds value. buildTicket returns null and broadcasts TICKET_PARSING_ERROR,
        // and the download after it must still succeed.
        assertNull(service.buildTicket("{\"barcode\":{\"message\":\"X\"},\"eventTicket\":{\"auxiliaryFields\":[],"
                + "\"backFields\":[{\"key\":\"ValidInCompanyIds\",\"value\":\"12, 340\"}]}}", null));
        assertEquals(MobileFlowError.TICKET_PARSING_ERROR, lastError());
        assertEquals("30-4711-0815", service.fetchTicket(server.baseUrl() + "/ticket/4711").get().getPsnr());
    }

    @Test
    public void anArchiveWithoutAWellFormedPassIsAParsingError() {
        TicketServiceImpl service = new TicketServiceImpl();
        // An icon but no pass, then a pass that is not JSON
        for (String entry : new String[] {"icon.png", "pass.json"}) {
            assertFalse(service.fetchTicket(server.baseUrl() + "/archive/" + entry).isPresent());
            assertEquals(MobileFlowError.TICKET_PARSING_ERROR, lastError());
        }
    }

    @Test
    public void emptyPartsOfTheCompanyIdListAreSkipped() {
        // The leading comma and the double comma give empty parts; they are dropped, leaving 101
        // and 102.
        MobileFlowTicket ticket = new TicketServiceImpl().buildTicket("{\"barcode\":{\"message\":\"X\"},\"eventTicket\":{\"auxiliaryFields\":[],"
                + "\"backFields\":[{\"key\":\"ValidInCompanyIds\",\"value\":\",101,,102\"}]}}", null);
        assertEquals(List.of("101", "102"), ticket.getValidInCompanyIds());
    }

    @Test
    public void refusedLicenceGivesNoTicket() {
        String url = server.baseUrl() + "/ticket/4711";
        // Both overloads are checked: the returning one gives an empty Optional, and the callback
        // one is still called, with an empty Optional.
        assertFalse(MobileFlowPlugin.downloadTicket(url).isPresent());
        assertEquals(MobileFlowError.INVALID_MOBILEFLOW_TOKEN, lastError());

        AtomicReference<Optional<MobileFlowTicket>> result = new AtomicReference<>();
        MobileFlowPlugin.downloadTicket(url, result::set);
        assertFalse(result.get().isPresent());
        assertEquals(MobileFlowError.INVALID_MOBILEFLOW_TOKEN, lastError());
    }

    /**
     * Returns the error of the newest broadcast and clears the list, so each check sees only what
     * the preceding call sent; it throws if nothing was broadcast.
     */
    private MobileFlowError lastError() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        shadowOf(app).clearBroadcastIntents();
        return (MobileFlowError) last.getSerializableExtra("mobileflow_error");
    }
}
