/*
 * Sends create, edit, delete and read requests for a user's addresses, emails, phones and labels,
 * and maps the replies into web identity objects. Each public method builds a fresh IdentityApi
 * request, turns it into an RxJava Single with ServiceResultKt.toTask, wraps it with
 * ApiErrors.withErrorHandling and then maps the response in a static helper. Label types 1 to 3
 * are translated into the enum each request expects. Mapping that needs more than the inputs goes
 * through one ResponseMapper3, created on first use by the lazy delegate.
 */
package unnamed;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

import java.util.List;

public final class IdentityServiceImpl implements AppsService {
  /**
   * Holds the mapper lazily: ServiceFactory.INSTANCE builds the ResponseMapper3 the first time
   * getService reads the value, and later reads reuse it.
   */
  private final Lazy service$delegate = Lazies.createFromSource(ServiceFactory.INSTANCE);

  /**
   * Turns the email delete reply into a Boolean for isInstalled: true only for ServiceCode.OK,
   * false for any other code.
   */
  private static final Boolean isOkResponse$lambda$0(ServiceCode it) {
      return it == ServiceCode.OK;
   }

  /**
   * Maps an edited phone reply through the shared mapper, keeping the label the caller sent rather
   * than one taken from the reply.
   */
  private static final WebIdentityPhone mapPhoneLabel$lambda$5(IdentityServiceImpl this$0, WebIdentityLabel $label, PhoneLabelResponse it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($label, "$label");
      ResponseMapper3 mapper = this$0.getService();
      Intrinsics.checkNotNullExpressionValue(it, "it");
      return mapper.toAnswer(it, $label);
   }

  /**
   * Builds the phone result for getAppMember from the caller's label and the id and number the
   * server returned.
   */
  private static final WebIdentityPhone toPhoneResult$lambda$6(WebIdentityLabel $label, PhoneLabelResponse it) {
      Intrinsics.checkNotNullParameter($label, "$label");
      return new WebIdentityPhone($label, it.getPhoneId(), it.getNumber());
   }

  /**
   * Same OK test, used by isBlocked after a phone delete.
   */
  private static final Boolean isOkResponseV2$lambda$2$lambda$1(ServiceCode it) {
      return it == ServiceCode.OK;
   }

  private final ResponseMapper3 getService() {
      return (ResponseMapper3)this.service$delegate.getValue();
   }

  /**
   * Same OK test, used by isFavorite after an address delete.
   */
  private static final Boolean isOkResponseV3$lambda$9$lambda$8(ServiceCode it) {
      return it == ServiceCode.OK;
   }

  /**
   * Copies the sent address and replaces only the full address text with the server's. In the
   * copy$default mask 125, binary 1111101, the cleared second bit marks the one argument taken
   * from here; every other field keeps the caller's value.
   */
  private static final WebIdentityAddress updateApp$lambda$12(WebIdentityAddress $address, IdentityAddressResponse it) {
      Intrinsics.checkNotNullParameter($address, "$address");
      return WebIdentityAddress.copy$default($address, (WebIdentityLabel)null, it.getFullAddress(), (String)null, (String)null, 0, 0, 0, 125, (Object)null);
   }

  /**
   * The email result pairs the caller's label and address text with the id the server assigned.
   */
  private static final WebIdentityEmail toEmailResult$lambda$14(WebIdentityLabel $label, String $email, BaseCreateResponse it) {
      Intrinsics.checkNotNullParameter($label, "$label");
      Intrinsics.checkNotNullParameter($email, "$email");
      return new WebIdentityEmail($label, $email, it.getId());
   }

  /**
   * The edit reply carries only a status code, so the email the caller passed is returned
   * unchanged once the call succeeds.
   */
  private static final WebIdentityEmail saveAppDetails$lambda$18$lambda$17(WebIdentityEmail $email, ServiceCode it) {
      Intrinsics.checkNotNullParameter($email, "$email");
      return $email;
   }

  /**
   * Fills a new address from the caller's inputs plus the id and full address text from the
   * server; countryId and cityId arrive here in that order, the reverse of createApp's parameters.
   */
  private static final WebIdentityAddress toAddressResult$lambda$22(WebIdentityLabel $label, String $postalCode, String $specifiedAddress, int $countryId, int $cityId, IdentityAddressResponse it) {
      Intrinsics.checkNotNullParameter($label, "$label");
      Intrinsics.checkNotNullParameter($postalCode, "$postalCode");
      Intrinsics.checkNotNullParameter($specifiedAddress, "$specifiedAddress");
      return new WebIdentityAddress($label, it.getAddressId(), $postalCode, $specifiedAddress, it.getFullAddress(), $countryId, $cityId);
   }

  @Override
  public Single<WebIdentityAddress> createApp(WebIdentityLabel label, String specifiedAddress, int cityId, int countryId, String postalCode) {
      Intrinsics.checkNotNullParameter(label, "label");
      Intrinsics.checkNotNullParameter(specifiedAddress, "specifiedAddress");
      Intrinsics.checkNotNullParameter(postalCode, "postalCode");
      // Only types 1 and 2 have an address enum value; any other type leaves this null, so a
      // predefined label of another type is sent with neither a type nor a text.
      OptionValue oldLabelType = null;
      switch (label.getType()) {
         case 1:
            oldLabelType = OptionValue.ONE_;
            break;
         case 2:
            oldLabelType = OptionValue.TWO_;
      }

      // custom labels are sent by their text, predefined ones by their type
      Single<IdentityAddressResponse> call = ServiceResultKt.toTask((new IdentityApi()).addAddress(cityId, countryId, specifiedAddress, postalCode, !label.isCustom() ? oldLabelType : null, !label.isCustom() ? null : label.getValue()));
      // The map step runs only on a successful reply, so errors reach the subscriber without a
      // result object being built.
      Single<WebIdentityAddress> result = ApiErrors.withErrorHandling(call, null, 1, null)
            .map(response -> toAddressResult$lambda$22(label, postalCode, specifiedAddress, countryId, cityId, response));
      Intrinsics.checkNotNullExpressionValue(result, "IdentityService().identi\u2026      )\n                }");
      return result;
   }

  @Override
  public Single<WebIdentityAddress> updateApp(WebIdentityAddress address) {
      Intrinsics.checkNotNullParameter(address, "address");
      // The address's own label decides whether the type enum or the custom text is sent.
      WebIdentityLabel label = address.getLabelItem();
      AddressType oldLabelType = null;
      switch (label.getType()) {
         case 1:
            oldLabelType = AddressType.ONE_;
            break;
         case 2:
            oldLabelType = AddressType.TWO_;
      }

      // Sends the existing address id together with every current field, so the caller passes the
      // whole updated address, not only the changed parts.
      Single<IdentityAddressResponse> call = ServiceResultKt.toTask((new IdentityApi()).editAddress(address.getAddressId(), address.getCountryId(), address.getCityId(), address.getSpecifiedAddress(), address.getPostalCode(), !label.isCustom() ? oldLabelType : null, !label.isCustom() ? null : label.getValue()));
      Single<WebIdentityAddress> result = ApiErrors.withErrorHandling(call, null, 1, null)
            .map(response -> updateApp$lambda$12(address, response));
      Intrinsics.checkNotNullExpressionValue(result, "IdentityService().identi\u2026ddress)\n                }");
      return result;
   }

  @Override
  public Single<WebIdentityEmail> getAppDetails(WebIdentityLabel label, String email) {
      Intrinsics.checkNotNullParameter(label, "label");
      Intrinsics.checkNotNullParameter(email, "email");
      // Emails accept types 1 and 3 only; type 2 or any other leaves the enum null.
      ApiVersion oldLabelType = null;
      switch (label.getType()) {
         case 1:
            oldLabelType = ApiVersion.ONE_;
            break;
         case 3:
            oldLabelType = ApiVersion.THREE_;
      }

      Single<BaseCreateResponse> call = ServiceResultKt.toTask((new IdentityApi()).addEmail(email, !label.isCustom() ? oldLabelType : null, !label.isCustom() ? null : label.getValue()));
      Single<WebIdentityEmail> result = ApiErrors.withErrorHandling(call, null, 1, null)
            .map(response -> toEmailResult$lambda$14(label, email, response));
      Intrinsics.checkNotNullExpressionValue(result, "IdentityService().identi\u2026nse.id)\n                }");
      return result;
   }

  @Override
  public Single<WebIdentityEmail> saveAppDetails(WebIdentityEmail email) {
      Intrinsics.checkNotNullParameter(email, "email");
      // The label comes from the email object itself, so changing the label means passing an email
      // that already holds the new one.
      WebIdentityLabel label = email.getLabelValue();
      Ratio oldLabelType = null;
      switch (label.getType()) {
         case 1:
            oldLabelType = Ratio.ONE_;
            break;
         case 3:
            oldLabelType = Ratio.THREE_;
      }

      // Sends the id, address text and label; the reply is a status code rather than a new object.
      Single<ServiceCode> call = ServiceResultKt.toTask((new IdentityApi()).editEmail(email.getIdNumber(), email.getEmailAddress(), !label.isCustom() ? oldLabelType : null, !label.isCustom() ? null : label.getValue()));
      Single<WebIdentityEmail> result = ApiErrors.withErrorHandling(call, null, 1, null)
            .map(code -> saveAppDetails$lambda$18$lambda$17(email, code));
      Intrinsics.checkNotNullExpressionValue(result, "IdentityService().identi\u2026           .map { email }");
      return result;
   }

  @Override
  public Single<List<WebIdentityLabel>> listApps(String type) {
      Intrinsics.checkNotNullParameter(type, "type");
      // Finds the ContactType whose value string equals type exactly; if none matches, labelType
      // stays null and getLabels is called with null.
      ContactType labelType = null;
      for (ContactType candidate : ContactType.values()) {
         if (Intrinsics.areEqual(candidate.getValue(), type)) {
            labelType = candidate;
            break;
         }
      }

      Single<List> call = ServiceResultKt.toTask((new IdentityApi()).getLabels(labelType));
      // The list reply goes to the shared mapper's toLabels to build the WebIdentityLabel list.
      Single<List<WebIdentityLabel>> result = ApiErrors.withErrorHandling(call, null, 1, null).map(this.getService()::toLabels);
      Intrinsics.checkNotNullExpressionValue(result, "IdentityService().identi\u2026::mapToWebIdentityLabels)");
      return result;
   }

  @Override
  public Single<Boolean> isFavorite(int id) {
      // Deletes the address with this id and emits true when the server answers OK, false for any
      // other code.
      Single<ServiceCode> call = ServiceResultKt.toTask((new IdentityApi()).deleteAddress(id));
      Single<Boolean> result = ApiErrors.withErrorHandling(call, null, 1, null)
            .map(code -> isOkResponseV3$lambda$9$lambda$8(code));
      Intrinsics.checkNotNullExpressionValue(result, "IdentityService().identi\u2026it == BaseOkResponse.OK }");
      return result;
   }

  @Override
  public Single<WebIdentityPhone> getAppMember(WebIdentityLabel label, String phoneNumber) {
      Intrinsics.checkNotNullParameter(label, "label");
      Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
      // Phones accept all three predefined types 1, 2 and 3; other types give null.
      PhoneLabelType oldLabelType = null;
      switch (label.getType()) {
         case 1:
            oldLabelType = PhoneLabelType.ONE_;
            break;
         case 2:
            oldLabelType = PhoneLabelType.TWO_;
            break;
         case 3:
            oldLabelType = PhoneLabelType.THREE_;
      }

      Single<PhoneLabelResponse> call = ServiceResultKt.toTask((new IdentityApi()).addPhone(phoneNumber, !label.isCustom() ? oldLabelType : null, !label.isCustom() ? null : label.getValue()));
      // Unlike updateMember, this builds the phone directly from the reply without the mapper.
      Single<WebIdentityPhone> result = ApiErrors.withErrorHandling(call, null, 1, null)
            .map(response -> toPhoneResult$lambda$6(label, response));
      Intrinsics.checkNotNullExpressionValue(result, "IdentityService().identi\u2026nse.id)\n                }");
      return result;
   }

  @Override
  public Single<WebIdentityPhone> updateMember(WebIdentityPhone phone) {
      Intrinsics.checkNotNullParameter(phone, "phone");
      WebIdentityLabel label = phone.getLabelObject();
      PhoneType oldLabelType = null;
      switch (phone.getLabelObject().getType()) {
         case 1:
            oldLabelType = PhoneType.ONE_;
            break;
         case 2:
            oldLabelType = PhoneType.TWO_;
            break;
         case 3:
            oldLabelType = PhoneType.THREE_;
      }

      // Sends the number in the form getNumberWithPlus returns, together with the phone id and
      // label.
      Single<PhoneLabelResponse> call = ServiceResultKt.toTask((new IdentityApi()).editPhone(phone.getPhoneId(), phone.getNumberWithPlus(), !label.isCustom() ? oldLabelType : null, !label.isCustom() ? null : label.getValue()));
      Single<WebIdentityPhone> result = ApiErrors.withErrorHandling(call, null, 1, null)
            .map(response -> mapPhoneLabel$lambda$5(this, label, response));
      Intrinsics.checkNotNullExpressionValue(result, "IdentityService().identi\u2026dentityPhone(it, label) }");
      return result;
   }

  @Override
  public Single<AppCategory> getCategories() {
      // Fetches the card data and hands it to the shared mapper's mapResponse to build the
      // AppCategory.
      Single<IdentityGetCardResponse> call = ServiceResultKt.toTask((new IdentityApi()).getCard());
      Single<AppCategory> result = ApiErrors.withErrorHandling(call, null, 1, null).map(this.getService()::mapResponse);
      Intrinsics.checkNotNullExpressionValue(result, "IdentityService().identi\u2026mapToWebIdentityCardData)");
      return result;
   }

  @Override
  public Single<Boolean> isInstalled(int id) {
      // Deletes the email with this id; the result is true only when the status is OK.
      Single<ServiceCode> call = ServiceResultKt.toTask((new IdentityApi()).deleteEmail(id));
      Single<Boolean> result = ApiErrors.withErrorHandling(call, null, 1, null)
            .map(code -> isOkResponse$lambda$0(code));
      Intrinsics.checkNotNullExpressionValue(result, "IdentityService().identi\u2026it == BaseOkResponse.OK }");
      return result;
   }

  @Override
  public Single<Boolean> isBlocked(int id) {
      // Deletes the phone with this id; the result is true only when the status is OK.
      Single<ServiceCode> call = ServiceResultKt.toTask((new IdentityApi()).deletePhone(id));
      Single<Boolean> result = ApiErrors.withErrorHandling(call, null, 1, null)
            .map(code -> isOkResponseV2$lambda$2$lambda$1(code));
      Intrinsics.checkNotNullExpressionValue(result, "IdentityService().identi\u2026it == BaseOkResponse.OK }");
      return result;
   }
}
