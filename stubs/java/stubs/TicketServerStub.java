package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * A stand-in for the ticket server: GET /ticket/{id} answers the ticket archive (pass.json and
 * icon.png) that it builds from the ticket data file stubs/tickets/{id}.json, or 404 for a
 * ticket it does not hold.
 */
public final class TicketServerStub implements HttpHandler {
    public static final String PATH = "/ticket/";
    private final Path ticketDir;

    public TicketServerStub() {
        this(Paths.get(System.getProperty("stubs.tickets", "stubs/tickets")));
    }

    public TicketServerStub(Path ticketDir) {
        this.ticketDir = ticketDir;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring(PATH.length());
        Path file = ticketDir.resolve(id + ".json");
        byte[] body;
        int status;
        if (!"GET".equals(exchange.getRequestMethod())) {
            status = 405;
            body = new byte[0];
        } else if (id.isEmpty() || id.contains("/") || !Files.isRegularFile(file)) {
            status = 404;
            body = "Ticket not found".getBytes(StandardCharsets.UTF_8);
        } else {
            status = 200;
            body = ticketZip(file);
            exchange.getResponseHeaders().set("Content-Type", "application/zip");
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    @SuppressWarnings("unchecked")
    static byte[] ticketZip(Path file) throws IOException {
        Map<String, String> t;
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            t = new Gson().fromJson(reader, Map.class);
        }
        JsonObject pass = new JsonObject();
        pass.addProperty("relevantDate", t.get("validFrom"));
        pass.addProperty("expirationDate", t.get("validTo"));
        JsonObject barcode = new JsonObject();
        barcode.addProperty("message", t.get("barcode"));
        pass.add("barcode", barcode);
        JsonObject eventTicket = new JsonObject();
        eventTicket.add("backFields", fields(t, "PSNR", "psnr", "ValidAreaName", "validAreaName",
                "ValidAreaId", "validAreaId", "ValidityCategoryName", "validityCategoryName",
                "ValidInCompanyIds", "validInCompanyIds"));
        eventTicket.add("auxiliaryFields", fields(t, "ProductName", "productName",
                "ConsumerCategoryName", "consumerCategoryName"));
        pass.add("eventTicket", eventTicket);

        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream zos = new ZipOutputStream(zip)) {
            zos.putNextEntry(new ZipEntry("pass.json"));
            zos.write(pass.toString().getBytes(StandardCharsets.UTF_8));
            zos.closeEntry();
            zos.putNextEntry(new ZipEntry("icon.png"));
            zos.write(icon(Color.decode(t.get("iconColor"))));
            zos.closeEntry();
        }
        return zip.toByteArray();
    }

    // {key, value} entries: pairs of the pass's key and the ticket data's field name
    private static JsonArray fields(Map<String, String> t, String... keysAndNames) {
        JsonArray array = new JsonArray();
        for (int i = 0; i < keysAndNames.length; i += 2) {
            JsonObject field = new JsonObject();
            field.addProperty("key", keysAndNames[i]);
            field.addProperty("value", t.get(keysAndNames[i + 1]));
            array.add(field);
        }
        return array;
    }

    // A plain square of one colour
    private static byte[] icon(Color color) throws IOException {
        BufferedImage image = new BufferedImage(29, 29, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 29; x++) {
            for (int y = 0; y < 29; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
