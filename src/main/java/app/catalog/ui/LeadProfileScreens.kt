/*
 * Shows and edits the buyer's data before a deal: the INN and the photos of each document kind in
 * documentTypes. LeadProfileScreen owns all the state. On first composition it calls
 * loadLeadProfile, which fills profile, inn and docs from one GET. Every later action (saving the
 * INN, uploading a picked photo, deleting a document) receives those same holders and writes back
 * into them. The picker's result goes to UriSubmitAction, which learns the target kind from
 * pendingKind, so pendingKind must be set before the picker opens. DocumentTypeSection only draws
 * one kind and passes add and delete taps up to the screen.
 */
package app.catalog.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.catalog.ApiClient
import app.catalog.AppStyle
import app.catalog.AppTextColors
import app.catalog.AppTextSizes
import kotlinx.coroutines.launch
import ooo.eristavi.client.core.LeadDocument
import ooo.eristavi.client.core.LeadProfile

/** Documents for the deal: the lead's INN and uploaded documents. */
object LeadProfileScreens {

    /** The document types the buyer adds photos of; kind is the upload path segment. */
    @JvmField
    val documentTypes = listOf(
        DocKind("passport", "Паспорт", "Разворот с фото и страница с регистрацией"),
        DocKind("snils", "СНИЛС", "Лицевая сторона карточки"),
    )

    /** GET lk/lead-profile into the holders; a failure only sets errorState. */
    @JvmStatic
    suspend fun loadLeadProfile(
        profileHolder: MutableState<LeadProfile?>,
        innState: MutableState<String>,
        docsHolder: MutableState<List<LeadDocument>?>,
        errorState: MutableState<String?>
    ) {
        // The holders are written only after the body decodes, so a failed request or bad JSON
        // leaves the previous profile, INN and documents in place. errorState is never cleared
        // here, so an old message stays after a later success.
        try {
            val text = ApiClient.request("GET", "lk/lead-profile", emptyMap(), null, true)
            val profile = ApiClient.json.decodeFromString(LeadProfile.serializer(), text)
            profileHolder.value = profile
            // A profile without an INN gives an empty field rather than null, which the text field
            // needs.
            innState.value = profile.profile.inn ?: ""
            docsHolder.value = profile.documents
        } catch (e: Exception) {
            errorState.value = e.message
        }
    }

    /**
     * The "leaddocs" screen: the INN (digits only, at most 12; saved by PATCH lk/lead-profile) and,
     * per document type, the uploaded photos with delete and a button that picks a photo to upload.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    @JvmStatic
    fun LeadProfileScreen() {
        // All of the screen's state lives here and is passed by reference to the actions below,
        // which is how an upload, a save or a delete changes the fields and lists shown.
        val profile = remember { mutableStateOf<LeadProfile?>(null) }
        val inn = remember { mutableStateOf("") }
        val docs = remember { mutableStateOf<List<LeadDocument>?>(null) }
        val error = remember { mutableStateOf<String?>(null) }
        val saved = remember { mutableStateOf(false) }
        val saving = remember { mutableStateOf(false) }
        // The kind the picker was opened for, then the kind being uploaded.
        val pendingKind = remember { mutableStateOf<String?>(null) }
        // While uploadingKind is non-null, the add and delete controls of every section are
        // disabled, not only those of the kind being uploaded.
        val uploadingKind = remember { mutableStateOf<String?>(null) }
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val picker = rememberLauncherForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            UriSubmitAction(scope, pendingKind, uploadingKind, error, context, inn, docs, profile)
        )
        // Keyed on Unit, the load runs once when the screen enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            loadLeadProfile(profile, inn, docs, error)
        }

        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Edits are not written to inn directly: each one goes to PinEntryHandler together
            // with the inn and saved holders, so the field shows only what that handler puts into
            // inn.
            OutlinedTextField(
                value = inn.value,
                onValueChange = PinEntryHandler(inn as MutableState<String?>, saved as MutableState<Any?>, 1),
                modifier = Modifier.fillMaxWidth(),
                label = { Text("ИНН") },
                supportingText = MenuLambdas.menuLambda as @Composable () -> Unit,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
            // The save action gets the same holders as the loader so it can update them. The
            // button stays disabled while saving is true, so it cannot be tapped again during a
            // save.
            Button(
                onClick = DealLoadAction(scope, saving, error, saved, inn, profile, docs, 2),
                enabled = !saving.value,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(if (saved.value == true) "Сохранено" else "Сохранить")
            }
            // This is the screen's only error display; the load, save, upload and delete actions
            // all report into the same error holder.
            error.value?.let { Text(it, color = AppStyle.accent, fontSize = AppTextSizes.body) }
            // Each kind gets its own copy of the documents of that kind, and before the load
            // finishes docs is null, so every section is empty. For example, documents passport A,
            // snils B and passport C give the passport section [A, C] and the snils section [B].
            documentTypes.forEach { kind ->
                DocumentTypeSection(
                    kind,
                    ArrayList(docs.value.orEmpty().filter { it.kind == kind.kind }),
                    uploadingKind.value == null,
                    {
                        // The kind is stored first because the picker's result arrives later in
                        // UriSubmitAction, which reads pendingKind to know where the photo
                        // belongs.
                        pendingKind.value = kind.kind
                        picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    },
                    { doc -> scope.launch { deleteLeadDocument(doc, profile, inn, docs, error) } }
                )
            }
        }
    }

    /** One document type: its title and hint, the documents of that kind, and the add button. */
    @Composable
    @JvmStatic
    fun DocumentTypeSection(
        kind: DocKind,
        documents: List<LeadDocument>,
        enabled: Boolean,
        onAdd: () -> Unit,
        onDelete: (LeadDocument) -> Unit
    ) {
        Column(
            Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(AppStyle.cardBackground)
                .border(1.dp, AppStyle.cardBorder, RoundedCornerShape(14.dp))
                .padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Text(kind.title, color = AppStyle.textTitle, fontSize = AppTextSizes.title, fontWeight = FontWeight.SemiBold)
            Text(kind.hint, color = AppTextColors.secondary, fontSize = AppTextSizes.small)
            // There is one row per document; the name takes the remaining width through weight, so
            // the delete link sits at the right end.
            documents.forEach { doc ->
                Row(Modifier.fillMaxWidth()) {
                    Text(doc.name, Modifier.weight(1f), color = AppStyle.textPrimary, fontSize = AppTextSizes.body)
                    // The server keeps the documents the manager added.
                    if (doc.byClient) {
                        Text(
                            "Удалить",
                            Modifier.clickable(enabled = enabled) { onDelete(doc) },
                            color = AppStyle.accent,
                            fontSize = AppTextSizes.body
                        )
                    }
                }
            }
            // When enabled is false the button both turns off and changes its label, so during any
            // upload every section shows the loading text.
            Button(onClick = onAdd, enabled = enabled) {
                Text(if (enabled) "Добавить фото" else "Загружаем…")
            }
        }
    }
}
