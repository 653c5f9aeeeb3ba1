#!/usr/bin/env python3
"""Writes the compose-resources files that the accessors in shared/ui/resources point at.

The accessors (String0_commonMain.kt, String1_commonMain.kt) fix each string record's byte offset
and size inside values{,-de,-ro}/strings.commonMain.cvr, so every text below must fit its record:
the script reads the ResourceItems from the accessor files, checks every text against its record
and writes the files only when all of them fit. The drawable accessors (Drawable0_commonMainKt.kt)
name the vector files, one plain placeholder shape each.

usage: python3 tools/compose_resources.py [--check]
"""
import base64
import os
import re
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ACCESSORS = os.path.join(ROOT, "src/main/java/de/tormetra/widrive/shared/ui/resources")
OUT = os.path.join(ROOT, "src/main/resources/composeResources/de.tormetra.widrive.shared.ui.resources")
LANGS = {"": 0, "de": 1, "ro": 2}

# key: (default/English, German, Romanian); None where the accessor has no item for that language.
TEXTS = {
    "amount_is": ("Actual", "Ist", "Real"),
    "amount_label_actually_collected": ("Actually collected", "Tatsächlich abgeholt", "Ridicat efectiv"),
    "amount_label_actually_delivered": ("Actually delivered", "Tatsächlich geliefert", "Cantitate livrată"),
    "amount_should": ("Target", "Soll", "Necesar"),
    "app_info_title": ("About", "App-Information", "Informații"),
    "available_tours": ("Available tours", "Verfügbare Liefertouren", "Lista tururilor libere"),
    "back_to_stops_cta": ("Back to the stops", "Zurück zu Stopps", "Înapoi la lista de opriri"),
    "btn_add_product": ("Add product", "Produkt hinzufügen", "Adaugă produs"),
    "btn_close": ("Close", "Schließen", "Închide"),
    "btn_sync": ("Sync", "Synchronisieren", "Sincronizează"),
    "cancel": ("Cancel", "Abbrechen", "Anulează"),
    "car_stock_heading": ("Car stock", "Bestand", "Stocul auto"),
    "car_stock_overview": ("Overview", "Übersicht", "Prezentare generală"),
    "cd_close_search": ("Close search", "Suche schließen", "Închide căutarea"),
    "cd_scan_barcode": ("Scan barcode", "Barcode scannen", "Scanează codul de bare"),
    "cd_search": ("Search", "Suche", "Caută"),
    "check_delivery": ("Check delivery", "Lieferung prüfen", "Verifică livrarea"),
    "check_goods_and_get_signature": ("Check goods, sign", "Ware prüfen und signieren",
                                      "Verifică marfa și ia semnătura"),
    "check_unsynced_deliverynotes_cta": ("Check unsynced delivery notes",
                                         "Nicht übertragene Lieferscheine prüfen",
                                         "Verificați avizele de însoțire nesincronizate"),
    "choose_pu_title": ("Choose packing unit", "Verpackungseinheit wählen", "Alegeți unitatea de ambalare"),
    "complete": ("Complete", "Abschließen", "Încheie"),
    "confirm_delivery_cta": ("Confirm delivery", "Lieferung bestätigen", "Confirmă livrarea"),
    "continue_anyway": ("Continue anyway", "Trotzdem fortfahren", "Continuă oricum"),
    "correct_quantities_cta": ("Correct quantities", "Mengen korrigieren", None),
    "costumer_unknown": (None, "Kunde unbekannt", "Client necunoscut"),
    "cta_cancel": ("Cancel", "Abbrechen", "Anulează acum"),
    "cta_date": ("Select date", "Datum auswählen", "Selectează data"),
    "cta_execute": ("Execute", "Ausführen", "Execută"),
    "cta_finish": ("Finish", "Abschließen", "Finalizează"),
    "cta_login": ("Log in", "Anmelden", "Autentificare"),
    "cta_navigate": ("Navigate", "Navigieren", "Navigare"),
    "cta_refresh": ("Refresh", "Aktualisieren", "Reîncarcă"),
    "cta_save": ("Save", "Speichern", "Salvează"),
    "cta_start": ("Start", "Starten", "Pornește"),
    "customer_label": ("Customer: ", "Kunde: ", "Client: "),
    "customer_unknown": ("Unknown customer", None, None),
    "delivery_info_title": ("Delivery information", "Informationen zur Lieferung", "Detalii despre livrare"),
    "delivery_note_quantity_precision_loading": (
        "The allowed decimal places for quantities are still loading. Please try again in a moment.",
        "Die erlaubten Nachkommastellen für Mengen werden noch geladen. Bitte gleich erneut versuchen.",
        "Numărul de zecimale permise pentru cantități încă se încarcă. Vă rugăm să reîncercați imediat."),
    "delivery_note_quantity_precision_server_error": (
        "The server rejected the delivery note: a quantity has too many decimal places. Please correct it.",
        "Der Server hat den Lieferschein abgelehnt: zu viele Nachkommastellen.",
        "Serverul a respins avizul: o cantitate are prea multe zecimale. Vă rugăm, corectați valoarea."),
    "delivery_note_sync_failed": ("The delivery note could not be synced.",
                                  "Der Lieferschein konnte nicht synchronisiert werden.",
                                  "Avizul nu a putut fi transmis acum."),
    "deposit_label": ("Deposit", "Pfand", "Garanție"),
    "desc_warning": ("Warning", "Warnung", "Avertizare"),
    "empty_deposit_list": ("No deposit products available", "Keine Pfandprodukte vorhanden",
                           "Nu există produse cu garanție"),
    "empty_deposit_search_result": ("No deposit products found for \"%1$s\".",
                                    "Kein Pfandprodukt passt zum Suchtext \"%1$s\".",
                                    "Nu există niciun produs cu garanție pentru \"%1$s\"."),
    "empty_loading_list": ("No products have been loaded", "Es wurden bisher keine Produkte geladen.",
                           "Nu s-a încărcat încă niciun produs"),
    "empty_loading_search_result": ("No loaded products for \"%1$s\"", "Kein geladenes Produkt passt zu \"%1$s\"",
                                    "Niciun produs încărcat corespunde \"%1$s\""),
    "end_tour_button_text": ("End tour", "Tour beenden", "Încheie turul curent"),
    "end_tour_dialog_neg_btn_text": ("Stay on tour", "Weiter ausliefern", "Continuă turul"),
    "end_tour_dialog_pos_btn_text": ("End anyway", "Tour beenden", "Încheie totuși"),
    "end_tour_dialog_text": ("Some stops of this tour are still open. Do you want to end the tour now?",
                             "Einige Stopps dieser Tour sind noch offen. Möchtest du trotzdem beenden?",
                             "Unele opriri ale acestui tur sunt încă deschise. Doriți să încheiați turul oricum?"),
    "end_tour_dialog_title": ("Finish tour?", "Tour abschließen?", "Încheiați turul?"),
    "go_to_open_stop": ("Go to open stop", "Zum offenen Stopp", "Mergeți la oprirea deschisă"),
    "heading_note_dialog": ("My note", "Notiz bearbeiten", "Editați nota acestei opriri"),
    "heading_settings": ("Settings", "Einstellungen", "Setări"),
    "info_no_tours_detail_with_date": ("No tours are scheduled for %1$s.", "Für den %1$s sind keine Touren geplant.",
                                       "Nu există tururi pentru data de %1$s."),
    "info_no_tours_title": ("No tours available", "Keine Touren gefunden", "Niciun tur disponibil"),
    "label_creator": ("Created by %1$s", "Ersteller: %1$s", "Creat de: %1$s"),
    "label_date_from": ("From: %1$s", "Vom %1$s", "Din %1$s"),
    "label_note": ("Note", "Notiz", "Notă/remarcă"),
    "label_stop_id": ("Stop ID: %1$s", "Stopp-ID: %1$s", "ID oprire: %1$s"),
    "loading_label": ("Loading", "Beladung", "Încărcare"),
    "localization_title": ("Language settings", "Spracheinstellungen", "Setările de limbă"),
    "login_failed_text": ("Login failed. Please check your login details and try again.",
                          "Die Anmeldung ist fehlgeschlagen. Bitte prüfe deine Angaben und versuche es erneut.",
                          "Autentificarea a eșuat. Vă rugăm să verificați datele de conectare și să reîncercați."),
    "more_information_hint": ("Tap to see more information", "Tippen für mehr Informationen",
                              "Atingeți pentru mai multe detalii"),
    "my_note_heading": ("My note", "Meine Notiz", "Notă proprie"),
    "my_note_title": ("My notes", "Eigene Notiz", "Notița proprie"),
    "nfcfield_placeholder": ("NFC tag / driver card", "NFC-Tag", "Etichetă NFC"),
    "no_car_stock_data_text": ("No stock data is available for this vehicle.",
                               "Für das Fahrzeug liegen aktuell keine Bestandsdaten vor.",
                               "Momentan nu există date privind stocul vehiculului acestui tur."),
    "no_car_stock_data_title": ("No car stock available", "Keine Fahrzeugbestände vorhanden",
                                "Nu există date despre stocul din mașină"),
    "no_note_added_hint": ("No note added", "Keine Notiz hinzugefügt", "Nu ați adăugat încă nicio notă"),
    "no_product_found_error": ("No product was found for this code.",
                               "Zu diesem Code wurde leider kein Produkt gefunden.",
                               "Nu a fost găsit niciun produs pentru acest cod."),
    "no_remark_text": ("No remark was given", "Keine Bemerkung angegeben", None),
    "no_sigPersName_text": ("No name specified", "Kein Name angegeben", "Niciun nume specificat"),
    "open_delivery_message": (
        "One stop still has deliveries that are not completed. If you continue now, they stay open. Go back or go on.",
        "Bei einem Stopp sind noch Lieferungen nicht abgeschlossen. Wenn du jetzt fortfährst, bleiben diese Lieferungen weiter offen.",
        "La o singură oprire există încă livrări nefinalizate. Dacă acum continuați, aceste livrări rămân deschise."),
    "open_delivery_message_multiple": (
        "Several stops still have deliveries that are not completed. If you continue now, they stay open. Go back or continue anyway.",
        "Bei mehreren Stopps sind noch Lieferungen nicht abgeschlossen. Wenn du jetzt fortfährst, bleiben diese Lieferungen offen.",
        "La mai multe opriri există încă livrări nefinalizate. Dacă acum continuați, acestea vor rămâne deschise."),
    "open_delivery_title": ("Open deliveries remain", "Lieferungen sind noch nicht erledigt", "Livrări încă nefinalizate"),
    "open_previous_stop_message": (
        "An earlier stop of this tour has not been completed yet. Do you want to go to that stop first or continue with the selected stop?",
        "Ein früherer Stopp dieser Tour wurde noch nicht abgeschlossen. Möchtest du zuerst zu diesem Stopp fahren oder mit dem gewählten Stopp weitermachen?",
        "O oprire anterioară a acestui tur nu a fost încă finalizată. Doriți să mergeți mai întâi la aceasta sau să continuați cu oprirea aleasă?"),
    "open_previous_stop_message_multiple": (
        "Earlier stops of this tour have not been completed yet. Do you want to go to the first open stop or continue with the selected stop?",
        "Mehrere vorherige Stopps dieser Tour wurden noch nicht abgeschlossen. Möchtest du zum ersten offenen Stopp oder mit dem gewählten weitermachen?",
        "Mai multe opriri anterioare ale acestui tur nu au fost încă finalizate. Doriți să mergeți la prima sau să continuați cu oprirea selectată?"),
    "open_previous_stop_title": ("Previous stop still open", "Früherer Stopp ist noch offen",
                                 "Oprirea anterioară este încă deschisă"),
    "passwordfield_placeholder": ("Password", "Passwort", "Parolă"),
    "placeholder_note": ("Write your note here", "Hier eine Notiz eingeben", "Introduceți o notă aici"),
    "principal_label": ("Principal: ", "Im Auftrag: ", "Comitent: "),
    "principal_unknown": ("Unknown principal", "Unbekannter Mandant", "Comitent necunoscut"),
    "product_name_internal": ("Internal name", "Interner Name", "Nume intern"),
    "product_name_short": ("Short name", "Kurzbezeichnung", "Denumire scurtă"),
    "product_name_standard": ("Standard name", "Standardname", "Nume standard"),
    "profile_title": ("Profile", "Profil", "Profil"),
    "quantity_decimal_places_error_many": (
        "%1$s of item %2$s: no more than %3$d decimal places are allowed here.",
        "%1$s von Position %2$s: es sind höchstens %3$d Nachkommastellen erlaubt.",
        "%1$s la poziția %2$s: sunt permise cel mult %3$d zecimale pentru valoare."),
    "quantity_decimal_places_error_one": (
        "%1$s of item %2$s: only a single decimal place is allowed here.",
        "%1$s von Position %2$s: es ist nur eine einzige Nachkommastelle erlaubt.",
        "%1$s la poziția %2$s: este permisă o singură zecimală pentru cantitate."),
    "quantity_decimal_places_error_zero": (
        "%1$s of item %2$s: whole numbers only, decimals not allowed.",
        "%1$s von Position %2$s: Nachkommastellen sind hier nicht erlaubt.",
        "%1$s la poziția %2$s: nu sunt permise zecimale, doar numere întregi."),
    "quantity_decimal_places_input_error_many": ("Only up to %1$d decimal places are allowed.",
                                                 "Höchstens %1$d Nachkommastellen sind erlaubt.",
                                                 "Sunt permise cel mult %1$d zecimale."),
    "quantity_decimal_places_input_error_one": ("Please use at most one decimal place here.",
                                                "Es ist nur eine Nachkommastelle erlaubt.",
                                                "Este permisă o singură zecimală."),
    "quantity_decimal_places_input_error_zero": ("Decimal places are not allowed.",
                                                 "Nachkommastellen sind nicht erlaubt.",
                                                 "Zecimalele nu sunt permise."),
    "quantity_field_actual": ("Actual amount", "Istwert", "Reală"),
    "quantity_field_target": ("Target amount", "Sollwert", "Necesară"),
    "remark_textfield_label": ("Remark", "Bemerkung", None),
    "remark_textfield_placeholder": ("Add a remark on this delivery (optional)",
                                     "Hier eine Bemerkung zur Lieferung eingeben (optional)", None),
    "return_to_delivery": ("Back to delivery", "Lieferung öffnen", "Înapoi la livrare"),
    "search_placeholder": ("Search for products", "Produkt oder Code suchen", "Căutați produse"),
    "secondary_login_text": ("or", "oder", "sau"),
    "setting_location_tracking": ("Share location", "Standort senden", "Urmărirea locației (GPS)"),
    "setting_location_tracking_subtext": (
        "Sends the vehicle's position to the office while a tour is running.",
        "Sendet die Position des Fahrzeugs an die Zentrale, solange eine Tour läuft.",
        "Trimite poziția vehiculului la dispecerat cât timp un tur de livrare este activ."),
    "setting_product_name_display": ("Product name display", "Anzeige Produktname", "Afișare nume produs"),
    "setting_product_name_display_subtext": ("Choose which name is shown for products",
                                             "Welcher Name für Produkte angezeigt wird",
                                             "Alegeți ce nume este afișat la produse"),
    "setting_remote_analysis": ("Remote analysis", "Fernanalyse", "Analiza erorilor la distanță"),
    "setting_remote_analysis_subtext": ("Sends error reports to help us fix problems faster.",
                                        "Sendet Fehlerberichte, damit Probleme behoben werden.",
                                        "Trimite rapoarte de erori pentru a rezolva problemele mai rapid."),
    "settings_title": ("App settings", "App-Einstellungen", "Setările aplicației"),
    "sigPersName_textfield_label": ("Name of the person who signs", "Name des Empfängers",
                                    "Numele și prenumele semnatarului"),
    "signature": ("Signature", "Unterschrift", "Semnătură"),
    "stop_not_completed": ("Stop incomplete", "Stopp nicht erledigt", "Neterminat"),
    "stop_open_with_completed_transfers": ("%1$d completed", "%1$d erledigt", "%1$d transferuri făcute"),
    "sync_status_title": ("Sync status", "Sync-Status", "Stare sincronizare"),
    "table_title_product": ("Product", "Produkt", "Produs"),
    "table_title_quantity": ("Quantity", "Menge", "Cantitate"),
    "title_choose_product": ("Choose product", "Produkt auswählen", "Alegeți produsul"),
    "title_choose_transfer_type": ("Choose a transfer type", "Transferart auswählen", "Alegeți tipul de transfer"),
    "title_deliveries": ("Deliveries", "Lieferungen", "Livrările"),
    "tour_details_heading": ("Tour overview", "Übersicht der Tour", "Detaliile turului"),
    "tour_in_future_hint": ("Upcoming", "Geplant", "În viitor"),
    "tour_in_past_hint": ("Past", "Vergangen", "Trecut"),
    "tour_no_driver_assigned": ("No driver assigned", "Kein Fahrer zugewiesen", "Niciun șofer repartizat"),
    "tour_no_vehicle_assigned": ("No vehicle", "Noch kein Fahrzeug", "Niciun autovehicul"),
    "tour_open_stops_with_completed_transfers": ("%1$d open stops with completed transfers",
                                                 "%1$d Stopps offen, aber mit erledigten Transfers",
                                                 "%1$d opriri deschise au transferuri finalizate"),
    "tour_start": ("Start", "Beginn", "Start"),
    "tour_stations": ("stations", "Stationen", "opriri"),
    "tour_vehicle": ("Vehicle", "Fahrzeug", "Vehicul"),
    "tours_fetch_error": ("The tours could not be loaded. Please try refreshing the list.",
                          "Die Touren konnten nicht geladen werden. Bitte versuche es später erneut.",
                          "Tururile nu au putut fi încărcate. Vă rugăm, încercați din nou."),
    "tours_from_date": ("Tours for date", "Touren für Tag", "Tururi pe data"),
    "tours_loading": ("Tours are loading", "Touren werden abgerufen", "Se încarcă tururile..."),
    "transfer_state_finished": ("Finished", "Abgeschlossen", "Îndeplinit"),
    "transfer_state_in_progress": ("In progress", "In Bearbeitung", "În curs de prelucrare"),
    "transfer_state_open": ("Open", "Offen", "Deschis"),
    "transfer_state_ready_to_finish": ("Ready to finish", "Bereit zum Abschließen", "Gata de finalizat"),
    "transfer_title_deliver_goods": ("Deliver goods", "Ware hinbringen", "Livrarea mărfii"),
    "transfertype_unknown": ("Unknown transfer type", "Transferart unbekannt", "Tipul de transfer necunoscut"),
    "unsynced_deliverynotes_title": ("Unsynced delivery notes", "Offene Lieferscheine",
                                     "Avizele de însoțire nesincronizate"),
    "unsynced_dialog_empty_message": ("All delivery notes have been sent to the server.",
                                      "Alle Lieferscheine sind an den Server gesendet.",
                                      "Toate avizele de însoțire au fost transmise."),
    "unsynced_dialog_title": ("Unsynced items", "Nicht synchronisierte Daten", "Date nesincronizate"),
    "usernamefield_placeholder": ("Username", "Benutzername", "Nume de utilizator"),
    "warning_already_completed": ("This item has already been completed and cannot be changed.",
                                  "Dies wurde bereits abgeschlossen und kann nicht mehr geändert werden.",
                                  "Această poziție a fost deja finalizată, deci nu mai poate fi modificată."),
    "welcome_text": ("Welcome back!", "Willkommen zurück!", "Bine ai venit înapoi"),
    # Keys added after the last generated record (accessors in String1_commonMain.kt).
    "tour_cta": ("Start tour", "Tour starten", "Pornește turul"),
    "end_tour_cta": ("End tour", "Tour beenden", "Încheie turul"),
    "cd_close": ("Close", "Schließen", "Închide"),
    "cd_new_product": ("Add new product", "Neues Produkt hinzufügen", "Adaugă produs nou"),
    "cd_uncomplete": ("Undo completion", "Erledigung zurücknehmen", "Anulează finalizarea"),
    "cd_comlpete_all": ("Complete all", "Alle erledigen", "Finalizează tot"),
}

# drawable name: (shape, colour). Shapes are plain placeholders in a 24x24 viewport.
SHAPES = {
    "circle": "M12,2a10,10 0,1 1,0 20a10,10 0,1 1,0 -20z",
    "square": "M4,4h16v16h-16z",
    "triangle": "M12,3L22,21L2,21z",
    "diamond": "M12,2L22,12L12,22L2,12z",
    "left": "M16,3L16,21L5,12z",
    "right": "M8,3L8,21L19,12z",
    "down": "M5,9L19,9L12,17z",
    "bar": "M3,9h18v6h-18z",
}
DRAWABLES = {
    "baseline_check_24": ("diamond", "#2E7D32"),
    "baseline_checklist_rtl_24": ("bar", "#2E7D32"),
    "baseline_next_plan_24": ("right", "#1565C0"),
    "baseline_storefront_24": ("square", "#6D4C41"),
    "baseline_warehouse_24": ("triangle", "#6D4C41"),
    "ic_account_circle_24": ("circle", "#1565C0"),
    "ic_add_24": ("diamond", "#1565C0"),
    "ic_airport_shuttle_20": ("bar", "#00838F"),
    "ic_airport_shuttle_24": ("bar", "#00838F"),
    "ic_arrow_back_24": ("left", "#424242"),
    "ic_arrow_forward_20": ("right", "#424242"),
    "ic_arrow_forward_24": ("right", "#424242"),
    "ic_barcode_scanner_24": ("square", "#37474F"),
    "ic_check_24": ("diamond", "#2E7D32"),
    "ic_check_circle_24": ("circle", "#2E7D32"),
    "ic_close_24": ("square", "#C62828"),
    "ic_delete_24": ("square", "#B71C1C"),
    "ic_edit_24": ("diamond", "#6A1B9A"),
    "ic_edit_note_24": ("square", "#6A1B9A"),
    "ic_event_busy": ("square", "#EF6C00"),
    "ic_exit_to_app_24": ("right", "#C62828"),
    "ic_finish": ("diamond", "#2E7D32"),
    "ic_history_24": ("circle", "#5D4037"),
    "ic_home_24": ("triangle", "#1565C0"),
    "ic_info_24": ("circle", "#0277BD"),
    "ic_keyboard_arrow_right_24": ("right", "#616161"),
    "ic_list_check_24": ("bar", "#2E7D32"),
    "ic_local_shipping_24": ("bar", "#00695C"),
    "ic_location_24": ("circle", "#D84315"),
    "ic_lock_24": ("square", "#455A64"),
    "ic_map_24": ("square", "#558B2F"),
    "ic_next_plan_24": ("right", "#1565C0"),
    "ic_note_add_24": ("square", "#F9A825"),
    "ic_person_24": ("circle", "#283593"),
    "ic_play_arrow_24": ("right", "#2E7D32"),
    "ic_schedule_24": ("circle", "#EF6C00"),
    "ic_search_24": ("circle", "#37474F"),
    "ic_storefront_20": ("square", "#6D4C41"),
    "ic_storefront_24": ("square", "#6D4C41"),
    "ic_sync": ("circle", "#0277BD"),
    "ic_warning_24": ("triangle", "#F9A825"),
    "logo_tormetra": ("circle", "#0D47A1"),
    "outline_airport_shuttle_24": ("bar", "#00838F"),
    "outline_arrow_back_24": ("left", "#424242"),
    "outline_arrow_drop_down_24": ("down", "#424242"),
    "outline_calendar_month_24": ("square", "#1565C0"),
    "outline_chevron_right_24": ("right", "#616161"),
    "outline_done_24": ("diamond", "#2E7D32"),
    "outline_home_24": ("triangle", "#1565C0"),
    "outline_navigation_24": ("triangle", "#D84315"),
    "outline_person_24": ("circle", "#283593"),
    "outline_start_24": ("right", "#00695C"),
    "outline_warehouse_24": ("triangle", "#6D4C41"),
    "chevron_left": ("left", "#616161"),
    "warehouse": ("triangle", "#6D4C41"),
    "id_card_lanyard": ("square", "#00695C"),
    "route_off": ("bar", "#C62828"),
}

ITEM = re.compile(r'ResourceItem\(setOf\((?:LanguageQualifier\("(\w+)"\))?\), "\$\{MD\}(values[-\w]*)/strings\.commonMain\.cvr", (\d+), (\d+)\)')
KEY = re.compile(r'StringResource\(\s*"string:(\w+)"')
DRAWABLE = re.compile(r'"\$\{MD\}drawable/(\w+)\.xml"')


def read_items():
    """Returns {folder: [(offset, size, key)]} read from the string accessor files."""
    items = {}
    for name in sorted(os.listdir(ACCESSORS)):
        if not re.match(r"String\d+_commonMain\.kt$", name):
            continue
        key = None
        for line in open(os.path.join(ACCESSORS, name), encoding="utf-8"):
            m = KEY.search(line)
            if m:
                key = m.group(1)
            m = ITEM.search(line)
            if m:
                items.setdefault(m.group(2), []).append((int(m.group(3)), int(m.group(4)), key))
    return items


def main():
    errors = []
    files = {}
    for folder, records in sorted(read_items().items()):
        lang = folder[len("values-"):] if folder != "values" else ""
        data = bytearray(b"version:0\n")
        end = len(data)
        for offset, size, key in sorted(records):
            if offset != end:
                errors.append(f"{folder}: {key} starts at {offset}, the record before ends at {end}")
            end = offset + size + 1
            text = TEXTS.get(key, (None, None, None))[LANGS[lang]]
            if text is None:
                errors.append(f"{folder}: no text for {key}")
                continue
            record = f"string|{key}|".encode() + base64.b64encode(text.encode("utf-8"))
            b64len = size - len(f"string|{key}|")
            allowed = f"{3 * (b64len // 4) - 2}-{3 * (b64len // 4)}"
            if len(record) != size:
                errors.append(f"{folder}: {key} is {len(text.encode())} bytes, needs {allowed}: {text!r}")
            data += record + b"\n"
        files[os.path.join(folder, "strings.commonMain.cvr")] = bytes(data)
    drawables = DRAWABLE.findall(open(os.path.join(ACCESSORS, "Drawable0_commonMainKt.kt"), encoding="utf-8").read())
    for name in drawables:
        if name not in DRAWABLES:
            errors.append(f"drawable {name}: no shape")
            continue
        shape, colour = DRAWABLES[name]
        files[os.path.join("drawable", name + ".xml")] = (
            '<vector xmlns:android="http://schemas.android.com/apk/res/android"\n'
            '    android:width="24dp" android:height="24dp"\n'
            '    android:viewportWidth="24" android:viewportHeight="24">\n'
            f'    <path android:fillColor="{colour}" android:pathData="{SHAPES[shape]}"/>\n'
            '</vector>\n').encode()
    if errors:
        print("\n".join(errors))
        sys.exit(1)
    if "--check" not in sys.argv:
        for path, data in files.items():
            os.makedirs(os.path.dirname(os.path.join(OUT, path)), exist_ok=True)
            with open(os.path.join(OUT, path), "wb") as f:
                f.write(data)
    print(f"{len(files)} files {'checked' if '--check' in sys.argv else 'written'}")


if __name__ == "__main__":
    main()
